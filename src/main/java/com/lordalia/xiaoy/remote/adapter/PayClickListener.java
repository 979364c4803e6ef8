/*
 * Opens the payment screen on tap without extras, starting it from the tapped view's own context
 * rather than the adapter's.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.content.Intent;
import android.view.View;

import com.lordalia.xiaoy.remote.activity.PayActivity;

class PayClickListener implements View.OnClickListener{
    final BannerPagerAdapter adapter;
    PayClickListener(BannerPagerAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), PayActivity.class);
        v.getContext().startActivity(intent);
    }
}
