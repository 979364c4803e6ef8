/*
 * Loads the all-games screen in two chained requests: first a recommendation lookup, then a game
 * list request that RecommendToGameList builds once the recommendation arrives. Both requests run
 * on the injected executor. Results are delivered on the post-execution scheduler, where
 * AllGameListSubscriber hands both to the fragment. The package-private fields are the state these
 * helper classes read and write.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.entity.game.GameRecommend;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.GameListInteractor;
import com.lordalia.xiaoy.remote.domain.interactor.GameRecommendCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.fragment.AllGameFragment;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class AllGamePresenter {

    private GameRecommendCase recommendCase;
    GameListInteractor gameListCase;
    GameRecommend recommend;

    private ThreadExecutor executor;
    private PostExecutionThread postThread;

    AllGameFragment fragment;

    private Subscription subscription;

    /**
     * Sent as pageNum by RecommendToGameList. Nothing in these classes changes it, so each load
     * asks for page 1.
     */
    int page = 1;

    @Inject
    public AllGamePresenter(@Named("getGameRecommend") UseCase caseA, @Named("getGameList") UseCase caseB, ThreadExecutor executor,PostExecutionThread postThread) {
        this.recommendCase = (GameRecommendCase) caseA;
        this.gameListCase = (GameListInteractor) caseB;
        this.executor = executor;
        this.postThread = postThread;
    }

    public void setFragment(AllGameFragment fragment) {
        this.fragment = fragment;
    }

    public void loadGames() {
        // The recommendation is cleared and any running chain is cancelled before the new request
        // starts. This stops a previous load from pairing its recommendation or late result with
        // the new list.
        recommend = null;
        destroy();
        HashMap<String,String> hashMapR = new HashMap<>();
        hashMapR.put("recommendGroupId","092d2f27f31d40418921e21b52243815");
        recommendCase.setParams(hashMapR);
        subscription = recommendCase.buildUseCaseObservable()
                .flatMap(new RecommendToGameList(this))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(postThread.getScheduler())
                .subscribe(new AllGameListSubscriber(this));
    }

    public void destroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        subscription = null;
    }
}
