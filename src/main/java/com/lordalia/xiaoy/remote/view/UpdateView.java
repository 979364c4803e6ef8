package com.lordalia.xiaoy.remote.view;

import com.lordalia.xiaoy.remote.model.Update;

/**
 * Receives the result of an update check.
 */
public interface UpdateView {
    void showUpdate(Update update);

    void showTip(String message);
}
