/*
 * Closes GiftBagFragment's success dialog when tapped.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

 class GiftBagCloseClickListener implements View.OnClickListener {
     final GiftBagFragment fragment;

     GiftBagCloseClickListener(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onClick(View v) {
         fragment.successDialog.dismiss();
     }
 }
