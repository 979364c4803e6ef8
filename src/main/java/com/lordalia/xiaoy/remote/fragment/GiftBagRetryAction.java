/*
 * RxJava action that calls rolePresenter.refresh() on each call. The incoming value is cast to
 * Long and otherwise unused.
 */
package com.lordalia.xiaoy.remote.fragment;

import rx.functions.Action1;

 class GiftBagRetryAction implements Action1 {
     final GiftBagFragment fragment;

     GiftBagRetryAction(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void call(Object object) {
         retry((Long) object);
     }

     public void retry(Long t1) {
         fragment.rolePresenter.refresh();
     }
 }
