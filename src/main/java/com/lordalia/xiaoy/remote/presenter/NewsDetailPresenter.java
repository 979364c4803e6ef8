/*
 * Sends a like for a news remark and reports the outcome through a RemarkLikeCallback.
 * addRemarkLikes sets the remark id on the injected AddRemarkLikes use case and executes it with
 * an inner subscriber. The subscriber reads the returned AddRemarkLikesInfo and calls the
 * callback, so setCallback must run before the first like. Errors are only logged.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.util.Log;

import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.adapter.RemarkAdapter;
import com.lordalia.xiaoy.remote.domain.entity.article.AddRemarkLikesInfo;
import com.lordalia.xiaoy.remote.domain.interactor.AddRemarkLikes;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.utils.Logger;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

public class NewsDetailPresenter {
    private RemarkLikeCallback callback;
    private com.lordalia.xiaoy.remote.domain.interactor.AddRemarkLikes useCase;
    private NewsDetailActivity activity;
    private RemarkAdapter adapter;

    public void setActivity(NewsDetailActivity _activity) {
        activity = _activity;
    }

    public void setAdapter(RemarkAdapter _adapter) {
        adapter = _adapter;
    }

    @Inject
    public NewsDetailPresenter(@Named("addRemarkLikesInfoCase") UseCase _useCase) {
        // The addRemarkLikesInfoCase binding must be an AddRemarkLikes, or this cast throws
        // ClassCastException at construction.
        useCase = (AddRemarkLikes) _useCase;
    }

    public void addRemarkLikes(String remarkId) {
        useCase.setRemarkId(remarkId);
        useCase.execute(new AddRemarkLikesSubscriber());
    }

    private final class AddRemarkLikesSubscriber extends Subscriber {

        @Override
        public void onNext(Object o) {
            handleLikeResult((AddRemarkLikesInfo) o);
        }

        @Override
        public void onCompleted() {
            Log.e("AddRemarkLikesInfo", "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.e("AddRemarkLikesInfo", "onError:" + e.toString());
            com.lordalia.xiaoy.remote.data.utils.LogHelper.error(e.getMessage());
        }

        public void handleLikeResult(AddRemarkLikesInfo likesInfo) {
            Logger.log("AddRemarkLikesInfo", likesInfo.toString());
            String flag = likesInfo.getFlag();
            // A null flag skips both the success and the failure callbacks.
            if (flag != null) {
                if (flag.equals("success")) callback.onLikeSuccess();
                else callback.onLikeFailed();
            }
            // This check is independent of the flag, so a repeat-like reply whose flag is not
            // success calls onLikeFailed and then onRepeatLike.
            if (likesInfo.getMsg().equals("重复点赞")) {
                Logger.log("addRemarkLikesInfo", "重复点赞");
                callback.onRepeatLike();
            }
        }
    }

    public void setCallback(RemarkLikeCallback _callback) {
        this.callback = _callback;
    }

    /**
     * Implemented by the screen to react to each like outcome.
     */
    public interface RemarkLikeCallback {
        void onLikeSuccess();

        void onLikeFailed();

        void onRepeatLike();
    }
}
