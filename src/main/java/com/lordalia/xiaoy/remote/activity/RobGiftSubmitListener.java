/*
 * Submits a gift code exchange from the gift bag screen. It checks that a game is selected and
 * that both inputs are non-blank, then builds a game-specific user object from the entered role
 * id. It logs an analytics event, passes the user and code to giftCodePresenter and clears both
 * inputs. A missing selection, blank input or unsupported game each ends with a message instead.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.CangYiUserInfo;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.umeng.analytics.MobclickAgent;

class RobGiftSubmitListener implements View.OnClickListener {

    final RobGiftBagActivity activity;

    final EditText userIdInput;

    final EditText giftCodeInput;

    final Context context;

    RobGiftSubmitListener(RobGiftBagActivity activity, EditText userIdInput, EditText giftCodeInput, Context context) {

        this.activity = activity;
        this.userIdInput = userIdInput;
        this.giftCodeInput = giftCodeInput;
        this.context = context;
    }

    @Override
    public void onClick(View view) {

        // selectedGame is set by the game list click handler; until then every submit is refused.
        if (activity.selectedGame != null) {
            String userId = userIdInput.getText().toString().trim();
            String giftCode = giftCodeInput.getText().toString().trim();
            // Both inputs are trimmed first, so an entry of only spaces counts as empty.
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(giftCode)) {
                User user = null;
                // Game id "1" wraps the role id in an MtUser; "2" nests it in a CangYiUserInfo
                // inside a CangYiUser. Any other id returns early without logging or exchanging.
                if (activity.selectedGame.getId().equals("1")) {
                    MtUser mtUser = new MtUser();
                    mtUser.userID = userId;
                    user = mtUser;
                } else if (activity.selectedGame.getId().equals("2")) {
                    CangYiUser cangYiUser = new CangYiUser();
                    CangYiUserInfo userInfo = new CangYiUserInfo();
                    userInfo.userID = userId;
                    cangYiUser.UserInfo = userInfo;
                    user = cangYiUser;
                } else {
                    activity.showMessage("目前暂只支持MT2电视版和苍翼默示录电视版的礼包兑换");
                    return;
                }

                // The analytics event is recorded only after a supported user object exists, and
                // before the exchange call.
                MobclickAgent.onEvent(context, EventNames.exchangeManual);

                activity.giftCodePresenter.exchange(user, giftCode, null);
                // The fields are cleared as soon as the request is handed off, without waiting for
                // its result.
                userIdInput.setText("");
                giftCodeInput.setText("");

            } else {
                activity.showMessage("请输入正确的角色ID和礼包码");
            }
        } else {
            activity.showMessage("未获取到游戏列表,请稍等");
        }

    }
}
