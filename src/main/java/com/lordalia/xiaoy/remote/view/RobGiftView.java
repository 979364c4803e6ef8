/*
 * Callbacks that a gift detail screen implements: an updated gift, the user's game roles, a text
 * message, and the Context to work in.
 */
package com.lordalia.xiaoy.remote.view;

import android.content.Context;

import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.model.UpdateGift;

/**
 * The gift detail screen fed by GiftDetailPresenter.
 */
public interface RobGiftView {
    void onGiftUpdated(UpdateGift gift);

    void onUserGameRoles(UserGameRoles roles);

    void showMessage(String message);

    Context getContext();
}
