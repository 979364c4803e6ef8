package com.lordalia.xiaoy.remote.view;

import android.content.Context;

import com.lordalia.xiaoy.remote.model.ReceiveGiftStatus;

/**
 * A screen that grabs gift cards through GiftBagPresenter.
 */
public interface ExchangeView {
    /** Screens that only exchange codes never grab a card, so they ignore this. */
    default void onGiftReceived(ReceiveGiftStatus status) {
    }

    void showMessage(String message);

    Context getContext();
}
