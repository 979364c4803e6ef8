/*
 * Loads a page of comments for a news item. loadRemarks sets the query on the injected use case
 * and runs it with a subscriber that passes each result to the activity and then to the listener.
 * Errors are only logged, so neither the activity nor the listener receives anything on failure.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.util.Log;

import com.lordalia.xiaoy.remote.activity.NewsDetailActivity;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkListInfo;
import com.lordalia.xiaoy.remote.domain.interactor.GetRemarkList;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

/**
 * 资讯详情评论表
 */
public class RemarkPresenter {
    private GetRemarkList remarkCase;

    @Inject
    public RemarkPresenter(@Named("remarkListInfoCase") UseCase remarkCase) {
        // Throws ClassCastException if the injected use case is not a GetRemarkList.
        this.remarkCase = (GetRemarkList) remarkCase;
    }

    private NewsDetailActivity activity;

    public void setActivity(NewsDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 加载评论数据
     * @param currentPage 当前第几页
     * @param pageSize 每页加载的条目数量
     * @param keyword 所属新闻资讯id
     * @param type 类型
     */
    public void loadRemarks(int currentPage, int pageSize, String keyword, String type) {
        // The query must be set before execute so that the use case fetches this page.
        remarkCase.setListQuery(currentPage, pageSize, keyword, type);
        remarkCase.execute(new RemarkSubscriber());
    }

    private final class RemarkSubscriber extends Subscriber {
        public void showRemarks(RemarkListInfo remarks) {
            activity.onRemarkListLoaded(remarks);
            // Both activity and remarkListener are called without a null check, so both must be
            // set before a result arrives.
            remarkListener.onRemarksLoaded(remarks);
        }

        @Override
        public void onCompleted() {
            Log.e("RemarkListInfo", "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.e("RemarkListInfo", "onError:" + e.toString());
            LogHelper.error(e.getMessage());
        }

        @Override
        public void onNext(Object o) {
            showRemarks((RemarkListInfo) o);
        }
    }

    private RemarkListener remarkListener;

    public interface RemarkListener {
        void onRemarksLoaded(RemarkListInfo remarks);
    }

    public void setRemarkListener(RemarkListener remarkListener) {
        this.remarkListener = remarkListener;
    }
}
