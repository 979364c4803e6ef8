/*
 * Sends a remark for a news item through the injected use case and passes the reply to the
 * activity. addRemark stores the news id and text on the use case, then runs it with a new
 * AddRemarkSubscriber. onNext casts the result to AddRemarkInfo and hands it to the activity set
 * earlier, while errors are only logged.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkInfo;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.utils.Logger;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class AddRemarkInfoPresenter {
    private NewsDetailActivity view;
    private AddRemarkCase useCase;

    @Inject
    public AddRemarkInfoPresenter(@Named("addRemarkInfoCase") UseCase useCase) {
        // The binding named addRemarkInfoCase must be an AddRemarkCase, or this cast throws
        // ClassCastException during injection.
        this.useCase = (AddRemarkCase) useCase;
    }

    public void setActivity(NewsDetailActivity view) {
        this.view = view;
    }

    /**
     * setActivity() must have run before a result arrives, or showRemarkInfo dereferences a null
     * view.
     */
    public void addRemark(String newsId, String remark) {
        // execute takes only the subscriber, so the id and remark are stored on the use case
        // itself and must be set before it runs.
        useCase.setRemark(newsId,remark);
        useCase.execute(new AddRemarkSubscriber());
    }

    private final class AddRemarkSubscriber extends Subscriber {

        @Override
        public void onNext(Object o) {
            showRemarkInfo((AddRemarkInfo)o);
        }

        @Override
        public void onCompleted() {
            Logger.log("AddRemarkInfo","onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Logger.log("AddRemarkInfo","onError:"+e.toString());
            LogHelper.error(e.getMessage());
        }

        public void showRemarkInfo(AddRemarkInfo bean){
            AddRemarkInfoPresenter.this.view.onAddRemarkResult(bean);
        }
    }
}
