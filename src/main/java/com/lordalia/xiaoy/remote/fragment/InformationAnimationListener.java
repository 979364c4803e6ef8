/*
 * When the animation ends, allows vertical scrolling again through loadEnabled, which
 * InformationLayoutManager reads, and turns pull-to-refresh back on. Start and repeat do nothing.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.animation.Animation;

 class InformationAnimationListener implements Animation.AnimationListener {
     final InformationFragment fragment;

     InformationAnimationListener(InformationFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onAnimationStart(Animation animation) {
     }

     @Override
     public void onAnimationEnd(Animation animation) {
//                表示可以滚动
         fragment.loadEnabled = true;
         // Without a recyclerView only the flag is set; pull-to-refresh is left as it is.
         if (fragment.recyclerView != null)
             fragment.recyclerView.setPullRefreshEnabled(true);
     }

     @Override
     public void onAnimationRepeat(Animation animation) {
     }
 }
