/*
 * Fetches one announcement by id and hands it to the detail activity. loadPlacardDetail shows a
 * loading dialog, sets the id on the injected PlacardDetailCase and executes it. The inner
 * subscriber closes the dialog on completion or error, and shows the placard only when the reply's
 * flag is success. setActivity must be called first.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.PlacardDetailActivity;
import com.lordalia.xiaoy.remote.domain.entity.placard.PlacardDetail;
import com.lordalia.xiaoy.remote.domain.interactor.PlacardDetailCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class PlacardDetailPresenter {
    private com.lordalia.xiaoy.remote.domain.interactor.PlacardDetailCase useCase;
    private PlacardDetailActivity activity;

    @Inject
    PlacardDetailPresenter(@Named("getPlacardDetail") UseCase _useCase) {
        useCase = (PlacardDetailCase) _useCase;
    }

    public void setActivity(PlacardDetailActivity _activity) {
        activity = _activity;
    }

    public void loadPlacardDetail(String placardId) {
        activity.showLoading("获取公告详情");
        useCase.setPlacardId(placardId);
        useCase.execute(new PlacardDetailSubscriber());
    }

    private final class PlacardDetailSubscriber extends Subscriber {

        @Override
        public void onNext(Object o) {
            handlePlacardDetail((PlacardDetail) o);
        }

        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissLoadingDialog();
        }

        public void handlePlacardDetail(PlacardDetail detail) {
            // A non-success flag means setPlacard is never called.
            if (detail.getFlag().equals("success")) {
                activity.setPlacard(detail.getPlacard());
            }
        }
    }
}
