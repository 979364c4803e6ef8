/*
 * Receives the game list from AllGamePresenter's chained request and passes it to the presenter's
 * fragment along with the recommendation stored earlier in the chain. On failure it clears that
 * recommendation and shows a network error.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.game.GameList;

import rx.Subscriber;

class AllGameListSubscriber extends Subscriber {
    final AllGamePresenter presenter;
    AllGameListSubscriber(AllGamePresenter allGamePresenter) {
        presenter = allGamePresenter;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.recommend = null;
        presenter.fragment.showNetError();
    }

    @Override
    public void onNext(Object o) {
        handleList((GameList)o);
    }
    public void handleList(GameList gameList){
        presenter.fragment.showContent(presenter.recommend, gameList);
    }
}
