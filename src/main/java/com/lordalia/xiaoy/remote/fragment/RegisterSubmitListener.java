/*
 * Submits a password reset once the fragment's checkPasswordInput accepts the phone, code and
 * password fields. It builds a parameter map, passes it to the presenter's resetPassword, stops
 * the code timer and dismisses the password dialog. If the check fails, nothing happens here.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.view.View;
import android.widget.EditText;

import java.util.HashMap;

class RegisterSubmitListener implements View.OnClickListener {


    private final PersonalCenterFragment fragment;
    private final EditText phoneEdit;
    private final EditText codeEdit;
    private final EditText passwdEdit;

    RegisterSubmitListener(PersonalCenterFragment fragment, EditText phoneEdit, EditText codeEdit, EditText passwdEdit) {
        this.fragment = fragment;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwdEdit = passwdEdit;
    }

    @Override
    public void onClick(View v) {
        if (fragment.checkPasswordInput(phoneEdit, codeEdit, passwdEdit)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phoneEdit.getText().toString());
            params.put("code", codeEdit.getText().toString());
            // The zone is fixed at "86", the same value that SmsCodeSendAction uses when it
            // requests the code.
            params.put("zone", "86");
            params.put("passwd", passwdEdit.getText().toString());
            fragment.presenter.resetPassword(params);
            // The timer is cancelled and its onFinish is run directly, so its finish handling
            // happens before the dialog closes.
            if (fragment.codeTimer != null) {
                fragment.codeTimer.cancel();
                fragment.codeTimer.onFinish();
            }
            fragment.passwordDialog.dismiss();
        }
    }
}
