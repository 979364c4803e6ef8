/*
 * Asks rolePresenter to load roles for the selected gift's app id with the fixed arguments "1" and
 * "99", then closes the success dialog. selectedGift must be set before the tap.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;

 class GiftBagReceiveClickListener implements View.OnClickListener {
     final GiftBagFragment fragment;

     GiftBagReceiveClickListener(GiftBagFragment fragment) {
         this.fragment = fragment;
     }

     @Override
     public void onClick(View v) {
//                领取礼包
         fragment.rolePresenter.loadRoles(fragment.selectedGift.appId, "1", "99");
         fragment.successDialog.dismiss();
     }
 }
