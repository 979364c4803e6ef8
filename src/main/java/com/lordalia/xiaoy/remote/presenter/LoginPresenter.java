/*
 * Drives the login screen: it registers an SMS SDK event handler, requests SMS codes after asking
 * for the phone-state permission, and downloads the captcha image to a private file and decodes
 * it. It also runs the login chain. The helper classes in this package read its package-private
 * fields directly. So attachView and setHandler must run before SMS codes, captcha notifications
 * or logins are used, and setCaptcha must run before an account login. The CAS call runs off the
 * main thread, and its result reaches LoginSubscriber on the main thread.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.lordalia.xiaoy.remote.data.utils.CasClientDeamo;
import com.lordalia.xiaoy.remote.domain.executor.PostExecutionThread;
import com.lordalia.xiaoy.remote.domain.executor.ThreadExecutor;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserInfo;
import com.lordalia.xiaoy.remote.domain.repository.ApiRepository;
import com.lordalia.xiaoy.remote.view.LoginView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter {
    Handler handler;
    LoginView view;
    /**
     * Guards against registering the same SMS event handler more than once across repeated
     * attachView or permission calls.
     */
    boolean smsSdkRegistered = false;
    private ThreadExecutor executor;
    private EventHandler smsEventHandler = new SmsEventHandler(LoginPresenter.this);
    Context context;
    CasClientDeamo casClient;
    GetUserInfo loginInteractor;
    String captcha;

    @Inject
    public LoginPresenter(Context context, CasClientDeamo casClient, ThreadExecutor executor, ApiRepository
            apiRepository, PostExecutionThread postExecutionThread) {
        this.context = context;
        this.casClient = casClient;
        this.executor=executor;
        // The login interactor is built here rather than injected. LoginResponseMapper switches to
        // its observable after a successful login reply.
        loginInteractor = new GetUserInfo(apiRepository, executor, postExecutionThread);
    }

    public void attachView(LoginView view) {
        this.view = view;
        // Without the permission, nothing is registered here, so SMS SDK error events are not
        // received until registerSmsSdk runs.
        if (RxPermissions.getInstance(view.getContext()).isGranted("android.permission.READ_PHONE_STATE")) {
            registerSmsSdk();
        }
    }

    public void registerSmsSdk() {
        if (!smsSdkRegistered) {
            try {
                SMSSDK.registerEventHandler(smsEventHandler);
                smsSdkRegistered = true;
            } catch (Exception e) {
                // SDK not initialised yet: initialise it, then register again
                SMSSDK.initSDK(context.getApplicationContext(), "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET", false);
                SMSSDK.registerEventHandler(smsEventHandler);
                smsSdkRegistered = true;
            }
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void requestSmsCode(String phoneNumber) {
        RxPermissions.getInstance(view.getContext())
                .request("android.permission.READ_PHONE_STATE")
                .subscribe(new PermissionResultAction(LoginPresenter.this, phoneNumber));//获取电话权限
    }

    Observable<String> createLoginObservable(String username, String password, String loginTypeId, String
            loginTypeName) {
        return Observable.create(new LoginOnSubscribe(LoginPresenter.this,loginTypeId,loginTypeName,password,username));
    }

    public void downloadCaptcha(boolean isShowProgress) {
        // The download runs on the injected executor. isShowProgress only decides whether a
        // "createsuccess" message is posted to the handler when it finishes.
        executor.execute(new CaptchaDownloadTask(LoginPresenter.this, isShowProgress));
    }

    /**
     * Decodes the file written by CaptchaDownloadTask. Returns null when no captcha has been
     * downloaded yet or the bytes are not a decodable image, and closes the stream in either case.
     */
    public Bitmap loadCaptchaBitmap() {
        Bitmap bitmap = null;
        FileInputStream in = null;
        try {
            in = context.openFileInput("file.txt");
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                return bitmap;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }


    /**
     * @param loginType 1 微信登陆 2 短信登陆 3 账号登陆
     */
    public void login(String phony, String code, String loginType, String password) {
        // phony becomes the account and code becomes the credential, while loginType picks the
        // parameter branch in LoginOnSubscribe. The CAS call runs on a new thread, and
        // LoginSubscriber's callbacks run on the main thread.
        createLoginObservable(phony, code, loginType, password)//创建登陆者
                .flatMap(new LoginResponseMapper(LoginPresenter.this, loginType)) //登陆返回结果解析
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this, loginType));
    }
}
