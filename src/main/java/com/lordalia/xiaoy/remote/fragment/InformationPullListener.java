/*
 * On load-more, passes the fragment's current information list to presenter.loadMore, the same
 * call InformationRefreshListener makes without its log line.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.refresh.listener.OnLoadMoreListener;

 class InformationPullListener implements OnLoadMoreListener {
     final InformationFragment fragment;

     InformationPullListener(InformationFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onLoadMore() {
         fragment.presenter.loadMore(fragment.information.getList());
     }
 }
