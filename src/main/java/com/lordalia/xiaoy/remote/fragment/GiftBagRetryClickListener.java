/*
 * Retries on a tap by calling rolePresenter.refresh(), the same call GiftBagRetryAction makes.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

 class GiftBagRetryClickListener implements View.OnClickListener {
     final GiftBagFragment fragment;

     GiftBagRetryClickListener(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onClick(View v) {
         // Retrying asks rolePresenter to load the gifts again.
         fragment.rolePresenter.refresh();
     }
 }
