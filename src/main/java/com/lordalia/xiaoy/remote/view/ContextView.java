package com.lordalia.xiaoy.remote.view;

import android.content.Context;

import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.model.GiftList;

/**
 * A gift list screen fed by GiftListPresenter or GiftsPresenter.
 */
public interface ContextView {
    /** A freshly loaded list. */
    void showGifts(GiftList gifts);

    /** The list kept from the last load; null when nothing was ever cached. */
    void showCachedGifts(GiftList gifts);

    void showRoles(UserGameRoles roles);

    /** True shows the reload panel, false hides it. */
    void showEmpty(boolean empty);

    void showError(String message);

    Context getViewContext();
}
