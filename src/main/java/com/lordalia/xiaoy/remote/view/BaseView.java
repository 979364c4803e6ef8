package com.lordalia.xiaoy.remote.view;

import android.content.Context;

import com.lordalia.xiaoy.remote.model.GameItem;

import java.util.List;

/**
 * A screen that shows the list of games loaded by GameListPresenter.
 */
public interface BaseView {
    void showGames(List<GameItem> games);

    Context getContext();
}
