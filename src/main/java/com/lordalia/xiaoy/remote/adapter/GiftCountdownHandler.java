/*
 * On every message, whatever its content, it counts each gift's countdown in the
 * GiftRecylerViewAdapter's list down by 1000. The result is clamped at zero: a countdown of 400
 * becomes -600 and is then set to 0. Gifts already at zero are left alone.
 */
package com.lordalia.xiaoy.remote.adapter;

import android.os.Handler;
import android.os.Message;

class GiftCountdownHandler extends Handler {
    final GiftRecylerViewAdapter adapter;

    GiftCountdownHandler(GiftRecylerViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        if (adapter.giftList != null) {
            for (int x = 0; x < adapter.giftList.gifts.size(); x++) {
                if (adapter.giftList.gifts.get(x).countdown > 0)
                    adapter.giftList.gifts.get(x).countdown -= 1000;
                if (adapter.giftList.gifts.get(x).countdown < 0)
                    adapter.giftList.gifts.get(x).countdown = 0L;
            }
        }
    }
}
