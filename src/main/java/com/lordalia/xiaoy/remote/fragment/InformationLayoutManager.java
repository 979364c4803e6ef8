/*
 * LinearLayoutManager whose vertical scrolling follows fragment.loadEnabled, which
 * InformationAnimationListener sets true when its animation ends. The orientation and
 * reverse-layout flags go straight to the superclass.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

 class InformationLayoutManager extends LinearLayoutManager {
     final InformationFragment fragment;

     InformationLayoutManager(InformationFragment fragment, Context context, int i, boolean z) {
         super(context, i, z);
         this.fragment = fragment;
     }

     @Override
     public boolean canScrollVertically() {
//                判断是否可以往下滚
         return fragment.loadEnabled;
     }
 }
