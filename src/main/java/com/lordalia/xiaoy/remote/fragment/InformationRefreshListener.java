/*
 * Load-more listener that logs a reload message and then passes the fragment's current information
 * list to presenter.loadMore.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;
import com.lordalia.xiaoy.remote.utils.Logger;

 class InformationRefreshListener implements OnLoadMoreListener {
     final InformationFragment fragment;

     InformationRefreshListener(InformationFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onLoadMore() {
         Logger.getInstance().log("重新加载更多");
         fragment.presenter.loadMore(fragment.information.getList());
     }
 }
