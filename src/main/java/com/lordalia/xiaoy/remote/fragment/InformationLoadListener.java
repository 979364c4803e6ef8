/*
 * On pull-to-refresh, passes the fragment's current information list to presenter.refresh.
 * onLoadMore instead makes the host animate its holder out, and that cast requires the fragment to
 * sit in a MainActivity.
 */
package com.lordalia.xiaoy.remote.fragment;

import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.refresh.listener.OnRefreshListener;

 class InformationLoadListener implements OnRefreshListener {
     final InformationFragment fragment;

     InformationLoadListener(InformationFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onRefresh() {
         fragment.presenter.refresh(fragment.information.getList());
     }

     public void onLoadMore() {
         ((MainActivity) fragment.getActivity()).animateHolderOut();
     }
 }
