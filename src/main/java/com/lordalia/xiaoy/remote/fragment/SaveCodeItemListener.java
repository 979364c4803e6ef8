/*
 * Handles the three actions on a gift row: opening its detail screen, copying its serial number,
 * and starting an exchange. Item clicks and copies are reported to the analytics agent. An
 * exchange stores the serial number on the fragment and asks the gift presenter for the roles of
 * the gift's app.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.activity.GiftBagDetailActivity;
import com.lordalia.xiaoy.remote.adapter.SaveCodeAdapter;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.model.Gift;
import com.lordalia.xiaoy.remote.utils.ClipboardUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class SaveCodeItemListener implements SaveCodeAdapter.GiftActionListener {

    private final SaveCodeFragment fragment;

    SaveCodeItemListener(SaveCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Gift model, View view) {
        Map<String, String> args = new HashMap<>();
        // The analytics event is tagged with the gift's card id under the key gift_id.
        args.put("gift_id", model.giftCardId);
        MobclickAgent.onEvent(fragment.context, EventNames.clickGift, args);
        Intent intent = new Intent(fragment.getContext(), GiftBagDetailActivity.class);
        intent.putExtra("gift", model);
        fragment.startActivity(intent);
        // The static RoleChooseDialog.dialog field is cleared when leaving for the detail screen.
        RoleChooseDialog.dialog = null;
    }

    @Override
    public void onCopyClick(Gift model, View view) {
        MobclickAgent.onEvent(fragment.context, EventNames.clickCopyGiftId);
        ClipboardUtil.copyText(model.serialNum, fragment.getContext());
        Toast.makeText(fragment.getContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onExchangeClick(Gift model, View view) {
        // setSaveCode runs before loadRoles, so the fragment already holds the code when the roles
        // request is made.
        fragment.setSaveCode(model.serialNum);
        fragment.giftPresenter.loadRoles(model.appId, "1", "99");
    }
}
