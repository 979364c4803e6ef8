/*
 * Closes GiftBagFragment's exchange dialog, not the success dialog the other close listeners
 * handle.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

 class GiftBagDismissClickListener implements View.OnClickListener {
     final GiftBagFragment fragment;

     GiftBagDismissClickListener(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onClick(View v) {
         fragment.exchangeDialog.dismiss();
     }
 }
