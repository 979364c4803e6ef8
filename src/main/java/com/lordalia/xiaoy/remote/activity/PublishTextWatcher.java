/*
 * After each edit, it shows the text's length in textSize. Publishing is allowed up to 500
 * characters; past that the button is disabled and the count turns red.
 */
package com.lordalia.xiaoy.remote.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.lordalia.xiaoy.remote.R;

class PublishTextWatcher implements TextWatcher {
    final CommunityPublishActivity activity;

    PublishTextWatcher(CommunityPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Concatenating with "" turns the int length into text.
        activity.textSize.setText("" + editable.length());
        // Lengths 0 to 500 pass, so empty text also enables publishing. For example, 500
        // characters keeps the button enabled, and 501 disables it and shows the count in
        // cart_btn_red.
        if (editable.length() < 501) {
            activity.publish.setEnabled(true);
            activity.textSize.setTextColor(activity.getResources().getColor(R.color.text_number_color));
        } else {
            activity.publish.setEnabled(false);
            activity.textSize.setTextColor(activity.getResources().getColor(R.color.cart_btn_red));
        }
    }
}
