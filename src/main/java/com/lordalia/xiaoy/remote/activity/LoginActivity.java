/*
 * Logs a user in by phone, password and image captcha, by phone and SMS code, or through WeChat,
 * passing the requests to an injected LoginPresenter. onCreate attaches this activity as the
 * presenter's view, gives it the handler, starts a captcha download and registers a broadcast
 * receiver for the WeChat result. The passwordMode flag decides which fields login() reads and
 * which type codes it sends, and the LoginView methods update the screen with the outcome. An
 * SmsCountDownTimer disables the code button for 60 s after a code is sent, and wxLoginPending
 * keeps a second WeChat request from starting.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.presenter.LoginPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.PhoneUtils;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.utils.ToastHelper;
import com.lordalia.xiaoy.remote.view.LoginView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import javax.inject.Inject;

public class LoginActivity extends Activity implements View.OnClickListener, LoginView {

    private RelativeLayout backLayout;
    EditText phoneEdit;
    EditText passwordEdit;
    LinearLayout verifyCodeLayout;
    private EditText verifyCodeEdit;
    TextView getCodeButton;
    LinearLayout kaptchaLayout;
    private EditText kaptchaEdit;
    private ImageView kaptchaImage;
    private TextView loginButton;
    LinearLayout passwordLoginTab;
    LinearLayout smsLoginTab;
    private LinearLayout weixinLoginTab;
    View shortLine;
    View longLine;
    View kaptchaLine;

    private IWXAPI wxApi;
    private WxLoginReceiver wxReceiver;
    LinearLayout passwordLayout;

    /**
     * Null until the first code is sent, so every use outside onSmsCodeSent checks for null first.
     */
    SmsCountDownTimer countDownTimer;//根据短信验证码登录页面
    /**
     * False means SMS mode; set by the password tab, by the code button and in onCreate when the
     * phone-state permission is missing.
     */
    private boolean passwordMode = false; //密码登录方式
    @Inject
    public LoginPresenter loginPresenter;
    private Handler handler = new LoginHandler(this);
    boolean canResend = true;

    /**
     * True from the WeChat request until WxLoginReceiver gets a result, or cleared at once if
     * WeChat is not installed; while true, taps on the WeChat tab only show the toast.
     */
    boolean wxLoginPending =false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Yremote2Application)getApplication()).getAppComponent().inject(this);
        ShareSDK.initSDK(this);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_login);
        loginPresenter.attachView(this);
        loginPresenter.setHandler(handler);
        loginPresenter.downloadCaptcha(false);
        bindViews();
        registerWxReceiver();
        // Without READ_PHONE_STATE the screen opens in password mode with the same view changes as
        // the password tab; the captcha image stays unset when loadCaptchaBitmap returns null.
        if (!RxPermissions.getInstance(this).isGranted("android.permission.READ_PHONE_STATE")){
            passwordMode = true;
            phoneEdit.setHint(R.string.phone_text);
            shortLine.setVisibility(View.GONE);
            longLine.setVisibility(View.VISIBLE);
            passwordEdit.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.VISIBLE);
            verifyCodeLayout.setVisibility(View.GONE);
            kaptchaLayout.setVisibility(View.VISIBLE);
            kaptchaLine.setVisibility(View.VISIBLE);
            smsLoginTab.setVisibility(View.VISIBLE);
            passwordLoginTab.setVisibility(View.GONE);
            Bitmap bitmap = loginPresenter.loadCaptchaBitmap();
            if (bitmap!=null) kaptchaImage.setImageBitmap(bitmap);
        }
    }

    private void registerWxReceiver(){
        wxReceiver = new WxLoginReceiver();
        // The receiver registered here is unregistered in onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.lordalia.remote.wx.login.received");
        registerReceiver(wxReceiver,intentFilter);
    }

    private void bindViews(){
        backLayout = (RelativeLayout) findViewById(R.id.login_back);
        phoneEdit = (EditText) findViewById(R.id.phone_number);
        passwordEdit = (EditText) findViewById(R.id.password);
        passwordLayout = (LinearLayout) findViewById(R.id.ll_password);
        verifyCodeLayout = (LinearLayout) findViewById(R.id.verify_code_layout);
        verifyCodeEdit = (EditText) findViewById(R.id.verify_code);
        getCodeButton = (TextView) findViewById(R.id.get_verify_code);
        kaptchaLayout = (LinearLayout) findViewById(R.id.kaptchaCodeLayout);
        kaptchaEdit = (EditText) findViewById(R.id.kaptchaCode);
        kaptchaImage = (ImageView) findViewById(R.id.kaptchaImg);
        kaptchaImage.setOnClickListener(this);
        loginButton = (TextView) findViewById(R.id.login_button);
        shortLine = findViewById(R.id.line_short);
        longLine = findViewById(R.id.line_long);
        kaptchaLine=findViewById(R.id.kaptchaLineLong);
        passwordLoginTab = (LinearLayout) findViewById(R.id.password_login);
        smsLoginTab = (LinearLayout) findViewById(R.id.sms_login);
        weixinLoginTab = (LinearLayout) findViewById(R.id.weixin_login);

        backLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        getCodeButton.setOnClickListener(this);
        passwordLoginTab.setOnClickListener(this);
        smsLoginTab.setOnClickListener(this);
        weixinLoginTab.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.login_back:
                if(countDownTimer!=null) {
                    countDownTimer.cancel();
                }
                finish();
                break;
            case R.id.get_verify_code:
                // Switches to SMS mode before validating, so even a rejected number leaves login()
                // reading the SMS code field.
                passwordMode = false;
                if (DeviceUtil.isNetworkAvailable(this)) {
                    String phone = phoneEdit.getText().toString().trim();
                    // Numbers that are empty or that PhoneUtils.isMobileNumber rejects stop here
                    // with no request; the break leaves the switch.
                    if (TextUtils.isEmpty(phone) || !PhoneUtils.isMobileNumber(phone)) {
                        Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    loginPresenter.requestSmsCode(phone);
                } else {
                    this.showToast("请检查网络");
                }
                break;
            case R.id.kaptchaImg:
                loginPresenter.downloadCaptcha(true);
                break;
            case R.id.login_button:
                login();
                break;
            case R.id.password_login:
                passwordMode =true;
                phoneEdit.setHint(R.string.phone_text);
                shortLine.setVisibility(View.GONE);
                longLine.setVisibility(View.VISIBLE);
                passwordEdit.setVisibility(View.VISIBLE);
                passwordLayout.setVisibility(View.VISIBLE);
                verifyCodeLayout.setVisibility(View.GONE);
                // kaptcha
                kaptchaLayout.setVisibility(View.VISIBLE);
                kaptchaLine.setVisibility(View.VISIBLE);

                smsLoginTab.setVisibility(View.VISIBLE);
                passwordLoginTab.setVisibility(View.GONE);

                Bitmap bitmap = loginPresenter.loadCaptchaBitmap();
                if (bitmap!=null) kaptchaImage.setImageBitmap(bitmap);
                break;
            case R.id.sms_login:
                RxPermissions.getInstance(this).request("android.permission.READ_PHONE_STATE").subscribe(new LoginSubscriber(this));
                break;
            case R.id.weixin_login:
                this.showToast("正在召唤微信");
               if(!wxLoginPending){
                   wxLoginPending =true;
                   wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER",false);
                   wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
                   // The request is sent only when WeChat is installed; otherwise the pending flag
                   // is cleared so the tab works again.
                   if(wxApi.isWXAppInstalled()){
                       PreferenceUtil.getInstance(this).put("weixin_login","weixin_login");
                       SendAuth.Req req = new SendAuth.Req();
                       req.scope = "snsapi_userinfo";
                       req.state = "yremote_wx_login";
                       wxApi.sendReq(req);
                   }else{
                       wxLoginPending =false;
                       this.showToast("未安装微信，请选择其他方式登录");
                   }
               }
                break;
        }
    }

    /**
     * A null bitmap leaves the previous captcha image in place.
     */
    public void refreshKaptcha(){
        Bitmap bitmap = loginPresenter.loadCaptchaBitmap();
        if (bitmap!=null) kaptchaImage.setImageBitmap(bitmap);
    }

    /**
     * Checks the phone first, then in password mode the captcha and then the password, in SMS mode
     * the code; the first empty field shows a toast and nothing is sent. The trailing arguments
     * pick the type: "3"/"user_passwd" for password, "2"/"sms" for SMS.
     */
    private void login() {
        String phone = phoneEdit.getText().toString().trim();
        if(TextUtils.isEmpty(phone) || !PhoneUtils.isMobileNumber(phone)){
            Toast.makeText(this,"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
            return;
        }
        if(passwordMode){
            String kaptchaCode = kaptchaEdit.getText().toString().trim();
            if(!TextUtils.isEmpty(kaptchaCode)){
                // Handed to the presenter before the password check, so the captcha is stored even
                // when the password is empty.
                loginPresenter.setCaptcha(kaptchaCode);
                String password = passwordEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(password)) {
                    Toast.makeText(this,"登录中...",Toast.LENGTH_SHORT).show();
                    loginPresenter.login(phone,password,"3","user_passwd");
                } else {
                    Toast.makeText(this,"请输入密码",Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(this,"图片识别码不能为空",Toast.LENGTH_SHORT).show();
            }
        }else{
            String verifyCode = verifyCodeEdit.getText().toString().trim();
            if (!TextUtils.isEmpty(verifyCode)) {
                Toast.makeText(this,"登录中...",Toast.LENGTH_SHORT).show();
                loginPresenter.login(phone,verifyCode,"2","sms");
            } else {
                Toast.makeText(this,"请输入验证码",Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onSmsCodeSent() {
        canResend = false;
        // Counts 60,000 ms down in 1,000 ms steps with the new format; e.g. 42,500 ms left shows
        // 重新获取(42s), because integer division drops the fraction. The button stays disabled until
        // onFinish.
        countDownTimer = new SmsCountDownTimer(60000,1000);
        countDownTimer.resendFormat ="重新获取(%1$ss)";
        countDownTimer.start();
        getCodeButton.setEnabled(false);
        Toast.makeText(this,"验证码已经发送",Toast.LENGTH_LONG).show();
    }
    @Override
    public void onLoginSucceeded() {
        if (countDownTimer!=null){
            // cancel() does not run onFinish, so it is called directly to re-enable the code
            // button and restore its label.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        setResult(RESULT_OK);
        PreferenceUtil.getInstance(this).put("is_user_login",true);
        // "2" opens LotteryActivity and "3" opens RobGiftBagActivity before this screen closes;
        // any other or missing value only finishes.
        String openAppPage = getIntent().getStringExtra("openAppPage");
        if (!TextUtils.isEmpty(openAppPage)){
            if (openAppPage.equals("2")){
                startActivity(new Intent(this,LotteryActivity.class));
            }else if (openAppPage.equals("3")){
                startActivity(new Intent(this, RobGiftBagActivity.class));
            }
        }
        finish();
    }

    @Override
    public void showLoginError(String reason, String loginMode) {
        if (!TextUtils.isEmpty(reason)){
            // Only the exact reason 验证码错误 is shown as is; other non-empty reasons get a generic
            // message and are logged, and an empty reason shows nothing.
            if (reason.equals("验证码错误")){
                Toast.makeText(this,"验证码错误",Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this,"请核对登录信息并重试",Toast.LENGTH_SHORT).show();
            }
            Logger.getInstance().log("loginFailed-->"+reason);
        }
        // loginMode must not be null; mode "3", the password login, clears the password field.
        if (loginMode.equals("3")){
            passwordEdit.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
        if(wxReceiver!=null) {
            unregisterReceiver(wxReceiver);
        }
    }

    /**
     * An inner class, so ticks and finish can update the activity's code button and canResend;
     * resendFormat is a String.format pattern taking whole seconds left.
     */
    class SmsCountDownTimer extends CountDownTimer {

        String resendFormat = "%1$ss重新获取";
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            canResend = true;
            getCodeButton.setText("获取验证码");
            getCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setText(String.format(resendFormat,millisUntilFinished / 1000));
        }
    }

    final void showToast(String msg){
        ToastHelper.getInstance(this).showToast(msg);
    }

    private class WxLoginReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            String wxCode  = intent.getStringExtra("wxcode");
            // A missing extra gives -10000, which falls to the default branch; every result clears
            // wxLoginPending, so a new WeChat attempt is allowed.
            int loginActionCode = intent.getIntExtra("login_action_code",-10000);
            wxLoginPending = false;
            switch (loginActionCode){
                case 0:
                    // 微信登陆成功
                    loginPresenter.login("WX_APP_ID_PLACEHOLDER",wxCode,"1","wecaht");
                    break;
                case -2:
                    Toast.makeText(LoginActivity.this,"取消授权！",Toast.LENGTH_LONG).show();
                    break;
                case -4:
                    Toast.makeText(LoginActivity.this,"授权失败！",Toast.LENGTH_LONG).show();
                    break;
                default:
                    LoginActivity.this.showToast("登录失败，请重试");
                    break;
            }
        }
    }

    @Override
    public Context getContext() {
        return (Context)this;
    }
}
