/*
 * Gives RongIM user info for display: every lookup returns the single UserInfo supplied at
 * construction.
 */
package com.lordalia.xiaoy.remote.presenter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

class RongUserInfoProvider implements RongIM.UserInfoProvider {

    final SocialContactPresenter.ConversationTokenSubscriber tokenSubscriber;
    final UserInfo userInfo;

    RongUserInfoProvider(SocialContactPresenter.ConversationTokenSubscriber tokenSubscriber, UserInfo userInfo) {
        this.tokenSubscriber = tokenSubscriber;
        this.userInfo = userInfo;
    }

    @Override
    public UserInfo getUserInfo(String s) {
        // The requested id is ignored, so every user id maps to this one UserInfo.
        return userInfo;
    }
}
