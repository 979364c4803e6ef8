package com.lordalia.xiaoy.remote.view;

/**
 * A screen that exchanges gift codes through GiftExchangePresenter.
 */
public interface GiftBagView extends ExchangeView {
    void onExchangeSuccess();
}
