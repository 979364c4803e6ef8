/*
 * Starts the injected game-list use case with a GameListSubscriber, which parses the JSON result
 * and hands the games to the view. The current subscriber is kept as the subscription so that a
 * new load or detachView can cancel it.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.view.BaseView;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscription;

/**
 * setView must be called before loadGameList, because results go to view.showGames.
 */
public class GameListPresenter {
    BaseView view;
    private Subscription subscription;
    UseCase<String> gameListUseCase;

    @Inject
    public GameListPresenter(@Named("gameList") UseCase<String> gameListUseCase) {
        this.gameListUseCase = gameListUseCase;
    }

    public void loadGameList() {
        // Cancelling the previous load first means only the latest request can reach the view.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        GameListSubscriber subscriber = new GameListSubscriber(GameListPresenter.this);
        subscription = subscriber;
        gameListUseCase.execute(subscriber);
    }

    public void setView(BaseView view) {
        this.view = view;
    }

    public void detachView() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
