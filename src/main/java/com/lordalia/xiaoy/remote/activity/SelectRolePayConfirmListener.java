/*
 * Confirms role binding on the role-and-pay screen. It needs a selected game and a non-empty code,
 * then asks the pay presenter to bind and closes the dialog.
 */
package com.lordalia.xiaoy.remote.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class SelectRolePayConfirmListener implements View.OnClickListener {

    final SelectRoleAndPayActivity activity;
    final EditText text;

    SelectRolePayConfirmListener(SelectRoleAndPayActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View v) {
        if (activity.selectedGame != null) {
            // The code is trimmed, so input made only of spaces counts as empty and shows a prompt
            // instead.
            String codeText = text.getText().toString().trim();
            if (!TextUtils.isEmpty(codeText)) {
                activity.payPresenter.bindRole(activity.selectedGame.getId(), codeText);
                // The input is cleared only after the bind request has been sent.
                text.setText("");
                activity.bindDialog.dismiss();
            } else {
                activity.showMessage("请输入正确的角色ID和礼包码");
            }
        } else {
            // With no selected game the code field is not read at all.
            activity.showMessage("未获取到游戏列表,请稍等");
        }
    }
}
