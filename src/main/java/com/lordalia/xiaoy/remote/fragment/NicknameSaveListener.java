/*
 * Validates the nickname typed in the dialog and, if it passes, sends it to the presenter and
 * closes the dialog; each failure shows a toast and leaves the dialog open. The checks run in
 * order: empty text, then the fragment's isValidNickName on the trimmed text, then the UTF-8 byte
 * length, which must be from 4 to 20.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

class NicknameSaveListener implements View.OnClickListener {

    private final PersonalCenterFragment fragment;
    private final EditText nicknameEdit;

    NicknameSaveListener(PersonalCenterFragment fragment, EditText nicknameEdit) {
        this.fragment = fragment;
        this.nicknameEdit = nicknameEdit;
    }

    @Override
    public void onClick(View v) {
        // Emptiness is tested on the untrimmed text, so input made only of spaces passes this
        // check and is judged by isValidNickName after trimming.
        if (!TextUtils.isEmpty(nicknameEdit.getText().toString())) {
            String nickName = nicknameEdit.getText().toString().trim();
            if (!PersonalCenterFragment.isValidNickName(nickName)) {
                Toast.makeText(fragment.context, "请输入4-20个字符的汉字、字母、数字或下划线", Toast.LENGTH_SHORT).show();
                return;
            }
            int length = 0;
            try {
                // The length counts UTF-8 bytes, not characters. Two Chinese characters take 6
                // bytes and pass, while seven take 21 bytes and are rejected as too long.
                length = nickName.getBytes("utf-8").length;
            } catch (UnsupportedEncodingException e) {
                // If the encoding were unavailable, length would stay 0 and the too-short toast
                // would appear.
                e.printStackTrace();
            }
            if (length < 4) {
                Toast.makeText(fragment.context, "你的名字真的那么短吗", Toast.LENGTH_SHORT).show();
            } else if (length > 20) {
                Toast.makeText(fragment.context, "你的名字太长啦", Toast.LENGTH_SHORT).show();
            } else {
                fragment.presenter.updateNickname(nickName);
                fragment.nickNameDialog.dismiss();
            }
        } else {
            Toast.makeText(fragment.context, "输入昵称不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
