/*
 * Maps the recommendation emitted by the first request in AllGamePresenter.loadGames to the game
 * list request. It stores the recommendation on the presenter for AllGameListSubscriber, then sets
 * the label, a page size of 200 and the presenter's page on the list use case. It returns that use
 * case's observable for flatMap to subscribe to.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.game.GameList;
import com.lordalia.xiaoy.remote.domain.entity.game.GameRecommend;

import java.util.HashMap;

import rx.Observable;
import rx.functions.Func1;

class RecommendToGameList implements Func1 {
    final AllGamePresenter presenter;
    RecommendToGameList(AllGamePresenter allGamePresenter) {
        presenter = allGamePresenter;
    }


    @Override
    public Object call(Object o) {
        return fetchGameList((GameRecommend)o);
    }
    public Observable<GameList> fetchGameList(GameRecommend recommend){
        presenter.recommend = recommend;
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("labelId","8a2b978c58f2fc0f0158fc27c5320e3b");
        hashMap.put("pageSize","200");
        hashMap.put("pageNum",String.valueOf(presenter.page));
        presenter.gameListCase.setParams(hashMap);
        return presenter.gameListCase.buildUseCaseObservable();
    }
}
