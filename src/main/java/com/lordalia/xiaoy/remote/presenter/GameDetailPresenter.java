/*
 * Loads one game's details for a GameDetailInfoActivity. loadGameDetail shows a loading dialog,
 * sets the game id on the use case and subscribes. The subscriber passes each result to the view
 * and dismisses the dialog on completion or error. setView must be called before loadGameDetail.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.GameDetailInfoActivity;
import com.lordalia.xiaoy.remote.domain.entity.game.GameDetailInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GameDetailUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

public class GameDetailPresenter {

    private GameDetailUseCase gameDetailUseCase;

    private GameDetailInfoActivity view;

    public void setView(GameDetailInfoActivity view) {
        this.view = view;
    }

    @Inject
    public GameDetailPresenter(@Named("gameDetail") UseCase gameDetailUseCase) {
        // The named binding is cast, so a use case of another type bound as "gameDetail" fails
        // injection.
        this.gameDetailUseCase = (GameDetailUseCase) gameDetailUseCase;
    }

    public void loadGameDetail(String s) {
        view.showLoading("加载中...");
        gameDetailUseCase.setGameId(s);
        GameDetailSubscriber subscriber = new GameDetailSubscriber();
        gameDetailUseCase.execute(subscriber);
    }

    private final class GameDetailSubscriber extends rx.Subscriber<Object> {
        @Override
        public void onCompleted() {
            view.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // Errors only close the dialog; no message reaches the user.
            view.dismissLoadingDialog();
        }

        @Override
        public void onNext(Object o) {
            showGameDetail((GameDetailInfo) o);
        }

        public void showGameDetail(GameDetailInfo detail) {
            view.showGameDetail(detail);
        }
    }
}
