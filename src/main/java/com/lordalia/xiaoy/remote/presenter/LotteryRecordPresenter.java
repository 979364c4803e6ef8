/*
 * Loads one page of lottery records for LotteryActivity. The page index and size are stored on the
 * injected use case, which is then executed with a subscriber that passes the page straight to the
 * activity. Errors are only logged.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.LotteryActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.interactor.GetLotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class LotteryRecordPresenter {
    private LotteryActivity activity;
    private GetLotteryRecordPage lotteryPageUseCase;

    @Inject
    public LotteryRecordPresenter(@Named("lotteryPage") UseCase lotteryPageUseCase) {
        this.lotteryPageUseCase = (GetLotteryRecordPage) lotteryPageUseCase;
    }

    /**
     * Needed before loading, because the subscriber calls setRecords on the activity without a
     * null check.
     */
    public void setActivity(LotteryActivity activity) {
        this.activity = activity;
    }

    public void loadLotteryRecords(String offset, String pageSize) {
        // The offset argument is used as the page index. Both values stay on the injected use-case
        // instance until the next call sets them again.
        lotteryPageUseCase.setPageIndex(offset);
        lotteryPageUseCase.setPageSize(pageSize);
        lotteryPageUseCase.execute(new LotteryRecordPageSubscriber());
    }

    private final class LotteryRecordPageSubscriber extends Subscriber {


        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            showRecords((LotteryRecordPage) o);
        }

        public void showRecords(LotteryRecordPage page) {
            activity.setRecords(page);
        }
    }
}
