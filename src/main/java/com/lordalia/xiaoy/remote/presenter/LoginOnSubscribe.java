/*
 * Runs the blocking CAS login when the observable is subscribed. It builds the user info and login
 * type from the constructor values and fills the request parameters according to typeId. It then
 * emits the server's raw reply followed by completion, or the exception as an error. It also
 * records in preferences whether the login was made through WeChat.
 */
package com.lordalia.xiaoy.remote.presenter;

import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.valrevo.cas.CasRestClient;
import com.valrevo.cas.jdk.CasUserInfo;
import com.valrevo.cas.jdk.LoginType;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;

class LoginOnSubscribe implements Observable.OnSubscribe {
    final LoginPresenter presenter;
    final String typeId;
    final String typeName;
    final String credential;
    final String account;

    LoginOnSubscribe(LoginPresenter presenter, String typeId, String typeName,
                                    String credential, String account) {
        this.presenter = presenter;
        this.typeId = typeId;
        this.typeName = typeName;
        this.credential = credential;
        this.account = account;
    }

    @Override
    public void call(Object o) {
        performLogin((Subscriber) o);
    }

    public void performLogin(Subscriber<? super String> subscriber) {
        CasUserInfo info = new CasUserInfo("100");
        LoginType type = new LoginType();
        type.setTypeId(typeId);
        type.setTypeName(typeName);
        info.setLoginType(type);
        Map<String, String> params = new HashMap<>();
        // Type "1" is WeChat: the credential is the authorisation code and the account slot
        // carries the WeChat app id. typeId must be non-null, since equals is called on it.
        if (typeId.equals("1")) {//微信
            params.put("code", credential);
            params.put("wechatAppId", account);
            PreferenceUtil.getInstance(presenter.context).put("weixin_login", "weixin_login");
        } else if (typeId.equals("2")) {//验证码
            params.put("phone", account);
            params.put("code", credential);
            // A fresh value is made for each attempt. It holds the signed high 64 bits of a UUID,
            // so the string may start with a minus sign.
            params.put("uuidInt", UUID.randomUUID().getMostSignificantBits() + "");
            params.put("zone", "86");
            PreferenceUtil.getInstance(presenter.context).put("weixin_login", "");
        } else {
            params.put("username", account);
            params.put("password", credential);
            // Account login sends the captcha the presenter holds from setCaptcha, so setCaptcha
            // must be called before subscribing.
            params.put("captcha", presenter.captcha);
            PreferenceUtil.getInstance(presenter.context).put("weixin_login", "");
        }
        info.setParams(params);
        try {
            String value = CasRestClient.login(presenter.casClient, info);
            subscriber.onNext(value);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
            e.printStackTrace();
        }
    }
}
