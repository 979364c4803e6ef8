/*
 * Receives the game-list JSON string and parses it with Gson into a GameListResult. It passes the
 * apps to the presenter's view only when the flag is "success". Errors and completion are ignored,
 * so a failed load leaves the view unchanged.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.model.GameListResult;

import rx.Subscriber;

class GameListSubscriber extends Subscriber {
    final GameListPresenter presenter;

    GameListSubscriber(GameListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        handleGameListJson((String) o);
    }

    public void handleGameListJson(String jsonString) {
        // A null or empty string is dropped without touching the view.
        if (!TextUtils.isEmpty(jsonString)) {
            Gson gson = new Gson();
            GameListResult result = gson.fromJson(jsonString, GameListResult.class);
            if (!TextUtils.isEmpty(result.getFlag()) && result.getFlag().equals("success")) {
                presenter.view.showGames(result.getApps());
            }
        }
    }
}
