/*
 * Starts a gift bag refresh on pull-to-refresh, and its onLoadMore does nothing.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;

 class GiftBagRefreshListener implements OnRefreshListener {
     final GiftBagFragment fragment;

     GiftBagRefreshListener(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onRefresh() {
//                标记正在刷新数据
         fragment.loadingMore = true;
         // loadingMore is set before scheduleRefresh, so the flag is already up when the refresh
         // is scheduled.
         fragment.scheduleRefresh();
     }

     public void onLoadMore() {
     }
 }
