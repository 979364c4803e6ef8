/*
 * Receives a page of remarks for load-more paging and appends it to the news detail comment list.
 * It stores the last remark's id in priorRemarkId. Both branches end the list's load-more state,
 * whether or not anything arrived.
 */
package com.lordalia.xiaoy.remote.activity;

import com.lordalia.xiaoy.remote.domain.entity.article.RemarkInfo;
import com.lordalia.xiaoy.remote.domain.entity.article.RemarkListInfo;
import com.lordalia.xiaoy.remote.presenter.RemarkPresenter;
import com.lordalia.xiaoy.remote.utils.Logger;

class RemarkLoadListener implements RemarkPresenter.RemarkListener {

    final NewsDetailActivity.LoadMoreListener controller;

    RemarkLoadListener(NewsDetailActivity.LoadMoreListener controller) {
        this.controller = controller;
    }


    @Override
    public void onRemarksLoaded(RemarkListInfo remarkListInfo) {
        Logger.log("loadmore", "拿到数据,加载更多...");
        controller.activity.remarkInfos = remarkListInfo.getRemarkList();
        if (controller.activity.remarkInfos != null && controller.activity.remarkInfos.size() != 0) {

            // With a page of 3 remarks, priorRemarkId becomes the id of the third; a null or empty
            // page leaves the previous value in place.
            controller.activity.priorRemarkId = ((RemarkInfo) controller.activity.remarkInfos.get(controller.activity.remarkInfos.size() - 1)).getId();
            Logger.log("priorRemarkId", "重新赋值的prio rRemarkId：" + controller.activity.priorRemarkId);
        }

        // A null or empty page skips the adapter entirely, so the existing remarks are left
        // unchanged.
        if (controller.activity.remarkInfos == null || controller.activity.remarkInfos.size() == 0) {
            controller.activity.listView.finishLoadMore();

        } else {
            // The new remarks are appended to the adapter's own list, then notifyDataSetChanged
            // redraws old and new rows together.
            controller.activity.commentAdapter.remarks.addAll(controller.activity.remarkInfos);
            Logger.log("remarkList_new", "NewsDetailActivity.this.remarkList_new:" + controller.activity.commentAdapter.remarks);

            controller.activity.commentAdapter.notifyDataSetChanged();
            controller.activity.listView.finishLoadMore();
        }

    }
}
