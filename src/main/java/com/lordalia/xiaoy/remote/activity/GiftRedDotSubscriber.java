/*
 * Receives a JSON string from an Rx stream and parses it with Gson into a gift list. If any gift
 * has status -1, it switches MainActivity's gift button to its red-dot background. Stream errors
 * and parse errors are only printed. Nothing here switches the background back.
 */
package com.lordalia.xiaoy.remote.activity;

import com.google.gson.Gson;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.model.Gift;
import com.lordalia.xiaoy.remote.model.GiftList;
import com.lordalia.xiaoy.remote.utils.Logger;

import rx.Subscriber;

class GiftRedDotSubscriber extends Subscriber<String> {
    final MainActivity activity;

    GiftRedDotSubscriber(MainActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onNext(String s) {
        updateGiftRedDot(s);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    public void updateGiftRedDot(final String s) {
        Logger.getInstance().log("check gift red dot --> " + s);
        // Malformed JSON throws inside this try and leaves the button unchanged.
        try {
            Gson gson = new Gson();
            GiftList giftList = gson.fromJson(s, GiftList.class);
            if (giftList != null && giftList.gifts != null) {
                for (Gift gift : giftList.gifts) {
                    // One matching gift is enough, so the loop stops at the first one.
                    if (gift.status == -1) {
                        activity.btn_gift.setBackgroundResource(R.drawable.selector_gift_tick_reddot);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
