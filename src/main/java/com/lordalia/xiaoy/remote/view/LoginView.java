package com.lordalia.xiaoy.remote.view;

import android.content.Context;

/**
 * The login screen driven by LoginPresenter.
 */
public interface LoginView {
    void onSmsCodeSent();

    void onLoginSucceeded();

    void showLoginError(String reason, String loginMode);

    Context getContext();
}
