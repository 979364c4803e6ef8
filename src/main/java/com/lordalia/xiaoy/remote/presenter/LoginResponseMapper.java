package com.lordalia.xiaoy.remote.presenter;

import android.text.TextUtils;

import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * Turns the raw CAS response string into the user info stream.
 */
class LoginResponseMapper implements Func1 {
    final LoginPresenter presenter;
    final String loginType;

    LoginResponseMapper(LoginPresenter presenter, String loginType) {
        this.presenter = presenter;
        this.loginType = loginType;
    }

    @Override
    public Object call(Object o) {
        return parseLoginResponse((String) o);
    }

    public Observable<UserInfo> parseLoginResponse(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject object = new JSONObject(s);
                boolean statu = object.optBoolean("statu");
                // A true "statu" switches to fetching the user info. A missing field counts as
                // false.
                if (statu) {
                    return presenter.loginInteractor.buildUseCaseObservable();
                } else if (!statu) {
                    // Mapped off the main thread: the reason goes on as the error the subscriber
                    // shows on the main thread.
                    return Observable.error(new Exception(object.optString("message")));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // An empty response or unparsable JSON ends here with the same generic error.
        return Observable.error(new Exception("用户登录失败,无法获取用户信息"));
    }
}
