/*
 * Binds a role from the roles dialog. With a game selected and a non-blank trimmed code, it calls
 * bindRole with the game's id, clears the input and closes the dialog.
 */
package com.lordalia.xiaoy.remote.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

class RoleRedeemClickListener implements View.OnClickListener {

    final MyRolesActivity activity;

    final EditText input;

    RoleRedeemClickListener(MyRolesActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View view) {
        if (activity.selectedGame != null) {
            String redeemCode = input.getText().toString().trim();
            // Input made only of spaces trims to empty and is refused, leaving the dialog open for
            // correction.
            if (!TextUtils.isEmpty(redeemCode)) {
                activity.bindPresenter.bindRole(activity.selectedGame.getId(), redeemCode);
                input.setText("");
                activity.dialog.dismiss();
            } else {
                activity.showMessage("请输入正确的角色ID和礼包码");
            }
        } else {
            activity.showMessage("未获取到游戏列表,请稍等");
        }
    }
}
