/*
 * On click, requests READ_PHONE_STATE through RxPermissions and hands the grant result to a
 * SmsCodeSendAction, which reads the fragment and the phone field held here.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import com.tbruyelle.rxpermissions.RxPermissions;

class PhoneStatePermissionListener implements View.OnClickListener {

    /**
     * These fields are package-visible so that SmsCodeSendAction can reach the fragment and the
     * phone field.
     */
    final PersonalCenterFragment fragment;
    final EditText phoneEdit;

    PhoneStatePermissionListener(PersonalCenterFragment fragment, EditText phoneEdit) {
        this.fragment = fragment;
        this.phoneEdit = phoneEdit;
    }

    @Override
    public void onClick(View v) {
        RxPermissions.getInstance(fragment.getContext()).request(Manifest.permission.READ_PHONE_STATE).subscribe(new SmsCodeSendAction(this));
    }

}
