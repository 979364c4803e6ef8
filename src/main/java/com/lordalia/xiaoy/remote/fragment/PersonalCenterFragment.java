/*
 * Shows the signed-in user's profile (masked phone number, avatar, nickname, contact name, phone
 * and address) and lets the user change the avatar, nickname and password through dialogs. User
 * data comes from the application-wide PhoneUser cache or from the injected presenter, which
 * reports back through public methods such as updateUserInfo, setDefaultHeadImg,
 * showUploadedAvatar and updateNickName. A broadcast receiver runs from onCreateView to onDestroy
 * and either updates contact fields or clears the user; onActivityResult does the same for request
 * codes 101 and 102. The phoneUser field is the shared state: dialogs check input against it and
 * contact updates write into it. Injection must run before presenter.setFragment, and initViews
 * before any update, because updates write straight into the views.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.StoragePaths;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.MainActivity;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.data.utils.LogHelper;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.DefaultHeadImg;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.HeadImg;
import com.lordalia.xiaoy.remote.domain.entity.personnalcenter.PhoneUser;
import com.lordalia.xiaoy.remote.presenter.PersonalCenterPresenter;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.PhoneUtils;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.utils.TakePhotoHelper;
import com.lordalia.xiaoy.remote.widget.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class PersonalCenterFragment extends BaseFragment {

    /**
     * Always attaches an empty argument bundle, so getArguments() is non-null for fragments built
     * here.
     */
    public static PersonalCenterFragment newInstance() {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Set by the members injector during onCreateView; every load, upload and cancel call below
     * goes through it.
     */
    @Inject
    PersonalCenterPresenter presenter;

    /**
     * Kept so selectDefaultHead and showUploadedAvatar can dismiss the avatar dialog once a choice
     * is applied.
     */
    AlertDialog editHeadDialog;
    /**
     * Last default avatar list given to setDefaultHeadImg; showEditHeadDialog fills thumbnails
     * only when its flag is "success", and selectDefaultHead indexes into it.
     */
    DefaultHeadImg defaultHeadImg;

    /**
     * Current user, or null when none is loaded; only updateUserInfo assigns it, and
     * checkPasswordInput, onHiddenChanged, updateNickName and updateContactInfo read it.
     */
    PhoneUser phoneUser;

    public ImageView avatarView;
    private TextView registTelView;
    private TextView nickNameView;
    private TextView psdView;
    private TextView rolesView;
    private RelativeLayout pointLayout;

    private TextView contactNameView;
    private TextView contactPhoneView;
    private TextView contactAddressView;

    private Button reloadButton;
    public LinearLayout reloadLayout;
    public TextView reloadText;
    private View titleBar;
    private TextView settingView;
    private TextView feedBackView;
    private RelativeLayout rolesLayout;
    private RelativeLayout accountLayout;
    private RelativeLayout psdLayout;
    private TextView addressTitleView;
    /**
     * Receiver for "refreshUserData" and "login_message_disable"; registered in onCreateView and
     * unregistered in onDestroy.
     */
    private RefreshReceiver refreshReceiver;

    TakePhotoHelper takePhotoHelper;
    Button takeByCameraButton;
    Button takeBySelectButton;
    Dialog nickNameDialog;
    Dialog passwordDialog;
    Button getCodeButton;
    /**
     * Countdown for the verification-code button; a new one is built each time the password dialog
     * opens, and onDestroy cancels the latest.
     */
    CodeTimer codeTimer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come first because the presenter is used on the next line and by
        // refreshUser below.
        getHostComponent(ActivityComponent.class).inject(this);
        presenter.setFragment(this);

        // Clears the need-refresh flag because a fresh load follows, so onResume refreshes only
        // after other code sets the flag to true again.
        PreferenceUtil.getInstance(getActivity()).put("PERSONAL_CENTER_FRAGMENT_NEED_REFRESH", false);
        View view = inflater.inflate(R.layout.fragment_personnal_center, container, false);
        initViews(view);
        // Runs after initViews because updateUserInfo writes into the views that initViews looks
        // up.
        refreshUser();

        // The photo-picking layout is inflated with no parent and handed to TakePhotoHelper, which
        // works from its camera and album buttons.
        View pickView = inflater.inflate(R.layout.view_take_photo_common_layout, null);
        takeByCameraButton = pickView.findViewById(R.id.btnPickByTake);
        takeBySelectButton = pickView.findViewById(R.id.btnPickBySelect);
        takePhotoHelper = TakePhotoHelper.create(pickView);
        IntentFilter filter = new IntentFilter();
        filter.addAction("refreshUserData");
        filter.addAction("login_message_disable");
        // When the view is created again, the earlier receiver is unregistered first, so only one
        // registration is active at a time.
        if (refreshReceiver != null) {
            getContext().unregisterReceiver(refreshReceiver);
        }
        refreshReceiver = new RefreshReceiver();
        getContext().registerReceiver(refreshReceiver, filter);

        return view;
    }

    /**
     * Sizes each row with the application's scale helpers, hides the account and password rows for
     * WeChat-style login, and attaches the one shared click listener.
     */
    private void initViews(View view) {
        Object weixinLogin = PreferenceUtil.getInstance(getContext()).get("weixin_login", "");
        // Login counts as "weixin" only when the stored preference equals "weixin_login"; the
        // default "" means phone login, so both rows stay visible.
        boolean isWeixinLogin = weixinLogin.equals("weixin_login");
        titleBar = view.findViewById(R.id.title_bar);
        adjustTitleBarHeight(titleBar);

        RelativeLayout rlHead = (RelativeLayout) view.findViewById(R.id.rlHead);
        ViewGroup.LayoutParams rLp2 = rlHead.getLayoutParams();
        rLp2.height = Yremote2Application.scaleHeight(228);
        rlHead.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);

        avatarView = view.findViewById(R.id.civHead);

        RelativeLayout.LayoutParams ip_avatarView = (RelativeLayout.LayoutParams) avatarView.getLayoutParams();
        ip_avatarView.width = Yremote2Application.scaleWidth(166);
        ip_avatarView.height = Yremote2Application.scaleWidth(166);
        ip_avatarView.rightMargin = Yremote2Application.scaleWidth(24);


        accountLayout = view.findViewById(R.id.rlAccount);
        ViewGroup.LayoutParams rLp3 = accountLayout.getLayoutParams();
        rLp3.height = Yremote2Application.scaleHeight(124);
        accountLayout.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);
        registTelView = view.findViewById(R.id.tvRegistTel);
        if (isWeixinLogin){
            accountLayout.setVisibility(View.GONE);
        }


        RelativeLayout rlNickName = (RelativeLayout) view.findViewById(R.id.rlNickName);
        ViewGroup.LayoutParams rLp4 = rlNickName.getLayoutParams();
        rLp4.height = Yremote2Application.scaleHeight(124);
        rlNickName.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);
        nickNameView = view.findViewById(R.id.tvNickName);


        psdLayout = view.findViewById(R.id.rlPsd);
        ViewGroup.LayoutParams rLp5 = psdLayout.getLayoutParams();
        rLp5.height = Yremote2Application.scaleHeight(124);
        psdLayout.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);
        psdView = view.findViewById(R.id.tvPsd);
        if (isWeixinLogin){
            psdLayout.setVisibility(View.GONE);
        }

        rolesLayout = view.findViewById(R.id.rlRoles);
        ViewGroup.LayoutParams rLp6 = rolesLayout.getLayoutParams();
        rLp6.height = Yremote2Application.scaleHeight(124);
        rolesLayout.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);
        rolesView = view.findViewById(R.id.tvRoles);

        pointLayout = view.findViewById(R.id.rlPoint);
        ViewGroup.LayoutParams rLp6_5 = pointLayout.getLayoutParams();
        rLp6_5.height = Yremote2Application.scaleHeight(124);
        pointLayout.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);


        RelativeLayout rlAddress = (RelativeLayout) view.findViewById(R.id.rlAddress);
        rlAddress.setPadding(Yremote2Application.scaleWidth(56), Yremote2Application.scaleWidth(32),
                Yremote2Application.scaleWidth(40), Yremote2Application.scaleWidth(32));
        addressTitleView = view.findViewById(R.id.tvAddressTitile);
        addressTitleView.setOnClickListener(clickListener);

        contactNameView = view.findViewById(R.id.tvContactName);
        contactPhoneView = view.findViewById(R.id.tvContactPhone);
        contactAddressView = view.findViewById(R.id.tvContactAddress);

        settingView = view.findViewById(R.id.tvSetting);
        ViewGroup.LayoutParams rLp10 = settingView.getLayoutParams();
        rLp10.height = Yremote2Application.scaleHeight(124);
        settingView.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);

        feedBackView = (TextView) view.findViewById(R.id.feed_back);
        ViewGroup.LayoutParams rLp7 = feedBackView.getLayoutParams();
        rLp7.height = Yremote2Application.scaleHeight(124);
        feedBackView.setPadding(Yremote2Application.scaleWidth(56), 0, Yremote2Application.scaleWidth(40), 0);

        reloadLayout = view.findViewById(R.id.llReload);
        reloadText = view.findViewById(R.id.tvReload);
        reloadButton = view.findViewById(R.id.btnReload);
        // All clickable rows share the same listener instance, created once when the fragment is
        // constructed.
        avatarView.setOnClickListener(clickListener);
        nickNameView.setOnClickListener(clickListener);
        psdView.setOnClickListener(clickListener);
        settingView.setOnClickListener(clickListener);
        rolesView.setOnClickListener(clickListener);
        feedBackView.setOnClickListener(clickListener);
        reloadButton.setOnClickListener(clickListener);
        pointLayout.setOnClickListener(clickListener);

    }

    /**
     * False while a verification-code countdown runs. showPasswordDialog sets it to false and
     * CodeTimer.onFinish sets it back to true.
     */
    boolean codeEnabled = true;
    @Override
    public void onResume() {
        super.onResume();
        Logger.getInstance().log("personal fragment onResume");
        // Refreshes only when the fragment is visible and the flag is set, then re-applies row
        // visibility in both directions because the stored login type may differ from when
        // initViews ran.
        if (isVisible() && (boolean) PreferenceUtil.getInstance(getContext()).get("PERSONAL_CENTER_FRAGMENT_NEED_REFRESH", false)) {
            refreshUser();
            String weixinLogin = (String) PreferenceUtil.getInstance(context).get("weixin_login", "");
            boolean isWeixinLogin = weixinLogin.equals("weixin_login");
            if (isWeixinLogin){
                accountLayout.setVisibility(View.GONE);
                psdLayout.setVisibility(View.GONE);
            } else {
                accountLayout.setVisibility(View.VISIBLE);
                psdLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Uses the cached user when one exists and otherwise asks the presenter to load it. Default
     * avatar images are requested in both cases.
     */
    final void refreshUser() {
        if (Yremote2Application.getInstance().getPhoneUser() != null) {
            updateUserInfo(Yremote2Application.getInstance().getPhoneUser());
        } else {
            presenter.loadUserInfo();
        }
        presenter.loadDefaultHeadImgs();
    }


    /**
     * Field initializer runs at construction, so the listener exists before initViews attaches it.
     */
    private View.OnClickListener clickListener = new PersonalCenterClickListener(this);

    /**
     * Builds the avatar dialog with camera and album options, plus up to eight default avatar
     * thumbnails when a successful list is loaded.
     */
    final void showEditHeadDialog() {
        MobclickAgent.onEvent(context, EventNames.clickChangeAvatar);
        View layout = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_edit_head, null);

        TextView takePhotoText = layout.findViewById(R.id.tvTakePhoto);
        takePhotoText.setOnClickListener(new AvatarCameraClickListener(this));

        TextView pickOnePhotoText = layout.findViewById(R.id.tvAlbum);
        pickOnePhotoText.setOnClickListener(new AvatarAlbumClickListener(this));

        editHeadDialog = new AlertDialog.Builder(context)
                .setView(layout)
                .create();
        editHeadDialog.show();

        // Eight fixed thumbnail slots. The loop indexes this array with the list position, so the
        // default list must hold at most eight entries.
        int[] defaultHeadIds = {R.id.ivHead0, R.id.ivHead1,
                R.id.ivHead2, R.id.ivHead3,
                R.id.ivHead4, R.id.ivHead5,
                R.id.ivHead6, R.id.ivHead7};
        if (defaultHeadImg != null && defaultHeadImg.getFlag().equals("success")) {
            List<HeadImg> headImgs = defaultHeadImg.getDefaultHeadImg();
            for (int i = 0; i < headImgs.size(); i++) {
                CircleImageView imageView = (CircleImageView) layout.findViewById(defaultHeadIds[i]);
                imageView.setOnClickListener(new TagIndexClickListener(this));
                String imgUrl = headImgs.get(i).getUrl();
                Logger.getInstance().log("load imgUrl --> " + imgUrl);
                ImageLoader.loadImageWithFallbackTarget(context, imgUrl, imageView, R.drawable.ic_per_head_place, R.drawable.ic_per_head_place);
                // The tag holds the image's headImgIndex for the TagIndexClickListener attached
                // above, not its list position.
                imageView.setTag(headImgs.get(i).getHeadImgIndex());
            }
        }

    }

    /**
     * Builds the nickname dialog; NicknameSaveListener receives the EditText and reads the input
     * from it when the user taps save.
     */
    final void showEditNickNameDialog() {
        MobclickAgent.onEvent(context, EventNames.clickChangeNickname);
        View nickNameDialogLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_edit_nickname, null);
        EditText editText = nickNameDialogLayout.findViewById(R.id.editText);
        TextView tvSave = nickNameDialogLayout.findViewById(R.id.i_know);
        tvSave.setOnClickListener(new NicknameSaveListener(this, editText));
        nickNameDialog = new Dialog(context, R.style.Dialog_Style);
        nickNameDialog.setContentView(nickNameDialogLayout);
        nickNameDialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        nickNameDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        // Dialog width is 6/7 of the screen width. For example, 1080 px gives 6480 / 7 = 925 px
        // after integer division; height wraps content.
        nickNameDialog.getWindow().setLayout((6 * width) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        nickNameDialog.show();

    }

    /**
     * Requires at least one character, each being an ASCII letter, digit, underscore or a
     * character in U+4E00–U+9FA5. For example "ab_1" passes, while "a b" and "" fail.
     */
    public static boolean isValidNickName(String nickName) {
        String regex = "^([a-z_A-Z0-9\\u4e00-\\u9fa5]+)$";
        return Pattern.compile(regex).matcher(nickName).matches();
    }

    /**
     * Sets codeEnabled to false and prepares a 60-second timer that ticks once a second without
     * starting it. The get-code and submit listeners get the three input fields.
     */
    final void showPasswordDialog() {
        codeEnabled = false;
        codeTimer = new CodeTimer(60 * 1000, 1000);
        // Overrides the timer's default label format; %1$s receives the whole seconds left.
        codeTimer.timerFormat = "重新获取(%1$ss)";
        MobclickAgent.onEvent(context, EventNames.clickChangePassword);
        View passwordDialogLayout = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_edit_password, null);
        EditText phoneEditText = passwordDialogLayout.findViewById(R.id.edtPhone);
        EditText codeEditText = passwordDialogLayout.findViewById(R.id.edtAuthCode);
        EditText pssewordEditText = passwordDialogLayout.findViewById(R.id.edtPsd);
        getCodeButton = passwordDialogLayout.findViewById(R.id.btnGetCode);
        getCodeButton.setOnClickListener(new PhoneStatePermissionListener(this, phoneEditText));

        TextView tvSave = passwordDialogLayout.findViewById(R.id.i_know);
        tvSave.setOnClickListener(new RegisterSubmitListener(this, phoneEditText, codeEditText, pssewordEditText));
        passwordDialog = new Dialog(context, R.style.Dialog_Style);
        passwordDialog.setContentView(passwordDialogLayout);
        passwordDialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = new DisplayMetrics();
        passwordDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(d);
        int width = d.widthPixels;
        passwordDialog.getWindow().setLayout((6 * width) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
        passwordDialog.show();
    }

    /**
     * Checks run in order, and the first failure shows a toast and returns false. The phone must
     * be non-empty, valid and exactly equal to the loaded user's registered phone, so a null
     * phoneUser always fails. After that, the code and new password must be non-empty.
     */
    final boolean checkPasswordInput(EditText phoneEditText, EditText codeEditText, EditText pssewordEditText) {
        if (TextUtils.isEmpty(phoneEditText.getText().toString())) {
            Toast.makeText(context, "输入手机号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!PhoneUtils.isValidPhone(phoneEditText.getText().toString())) {
            Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (phoneUser == null) {
            Toast.makeText(context, "用户信息不对", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!phoneEditText.getText().toString().equals(phoneUser.getRegistTel())) {
            Toast.makeText(context, "手机号与账号不一致", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(codeEditText.getText().toString())) {
            Toast.makeText(context, "输入验证码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(pssewordEditText.getText().toString())) {
            Toast.makeText(context, "新密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    public class RefreshReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Missing extras come through as null, and updateContactInfo skips null or empty
            // values, so a partial broadcast changes only the fields it carries.
            if (action.equals("refreshUserData")) {
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("expressAddr", intent.getStringExtra("expressAddr"));
                map.put("expressTel", intent.getStringExtra("expressTel"));
                map.put("expressName", intent.getStringExtra("expressName"));
                updateContactInfo(map);
            } else if (action.equals("login_message_disable")) {
                // Clearing the user also clears the application cache and resets every label to
                // its placeholder.
                updateUserInfo(null);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is applied only on RESULT_OK. Request 102 is handled whatever the result
        // code: it re-reads the cached user and switches the main activity to the home tab if none
        // remains.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("expressAddr", data.getStringExtra("expressAddr"));
            map.put("expressTel", data.getStringExtra("expressTel"));
            map.put("expressName", data.getStringExtra("expressName"));
            updateContactInfo(map);
        }
        if (requestCode == 102) {
            PhoneUser phoneUser = Yremote2Application.getInstance().getPhoneUser();
            updateUserInfo(phoneUser);
            Logger.getInstance().log("PhoneUser-->" + phoneUser);
            if (phoneUser == null) {
                ((MainActivity) getActivity()).selectNavigatorTab(R.id.rb_home);
            }
        }
    }

    /**
     * Inner class, so it updates the fragment's getCodeButton and codeEnabled directly.
     */
    class CodeTimer extends CountDownTimer {
        String timerFormat = "%1$ss重新获取";

        public CodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button label and re-enables it when the countdown ends.
            codeEnabled = true;
            getCodeButton.setText("验证码");
            getCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left are put into the format, with integer division rounding down; for
            // example 45300 ms shows 45.
            getCodeButton.setText(String.format(timerFormat, millisUntilFinished / 1000));
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only successful picks go on to upload; cancel and failure just use the base behaviour.
        handleTakenImage(result.getImages());
    }

    /**
     * Uses only the first image, so the list must be non-empty. The file must exist before the
     * presenter uploads it.
     */
    private void handleTakenImage(ArrayList<TImage> images) {
        TImage image = images.get(0);
        File f = new File(image.getPath());
        // length() returns 0 for a missing file, so the log line is safe to write before the
        // existence check.
        LogHelper.error("选取图片后路径" + image.getPath() + "  size = " + f.length());
        if (f.exists()) {
            presenter.uploadHead(image.getPath());
        } else {
            Toast.makeText(getContext(), "file is not exist", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cancels pending presenter requests, unregisters the receiver and stops the countdown so no
     * later tick writes to the button.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.cancelRequests();
        getContext().unregisterReceiver(refreshReceiver);
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    /**
     * When the fragment is shown again with no user loaded, loading is retried.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (phoneUser == null) {
                presenter.loadUserInfo();
            }
        }
    }

    /**
     * The only place phoneUser is assigned. It also writes the user to the application cache that
     * refreshUser reads. A null user resets every field to its placeholder or default icon.
     */
    public void updateUserInfo(PhoneUser user) {
        phoneUser = user;
        if (reloadLayout.getVisibility() == View.VISIBLE && user != null) {
            reloadLayout.setVisibility(View.GONE);
        }
        Yremote2Application.getInstance().setPhoneUser(user);
        if (user == null || TextUtils.isEmpty(user.getRegistTel())) {
            registTelView.setText("");
        } else {
            String tel = user.getRegistTel();
            StringBuilder stringBuilder = new StringBuilder();
            // Characters at indexes 3 to 6 become '*'. For example "13812345678" gives
            // "138****5678", and a shorter "12345" gives "123**".
            for (int i = 0; i < tel.length(); i++) {
                char c = tel.charAt(i);
                if (i >= 3 && i <= 6) {
                    stringBuilder.append('*');// 连续替换掉第4-7个字符
                } else {
                    stringBuilder.append(c);
                }
            }
            registTelView.setText(stringBuilder.toString());
        }

        // With no user or no avatar URL, the local default icon is shown instead of loading
        // anything.
        if (user == null || TextUtils.isEmpty(user.getHeadImg())) {
            avatarView.setImageResource(R.mipmap.icon_wanzhe);
        } else {
            ImageLoader.loadImageWithFallbackTarget(getContext(), user.getHeadImg(), avatarView, R.drawable.ic_per_head_place, R.drawable.ic_per_head_place);
        }

        if (user == null || TextUtils.isEmpty(user.getNickName()))
            nickNameView.setText("未设置");
        else {
            nickNameView.setText(user.getNickName());
        }

        // Each contact line fills a formatted string resource, with a fixed placeholder used when
        // the value is empty.
        if (user == null || TextUtils.isEmpty(user.getExpressName()))
            contactNameView.setText(String.format(getString(R.string.contact_name), "未设置"));
        else {
            contactNameView.setText(String.format(getString(R.string.contact_name), user.getExpressName()));
        }

        if (user == null || TextUtils.isEmpty(user.getExpressTel()))
            contactPhoneView.setText(String.format(getString(R.string.contact_phone), "未设置"));
        else {
            contactPhoneView.setText(String.format(getString(R.string.contact_phone), user.getExpressTel()));
        }

        if (user == null || TextUtils.isEmpty(user.getExpressAddr()))
            contactAddressView.setText(String.format(getString(R.string.contact_address), "未设置"));
        else {
            contactAddressView.setText(String.format(getString(R.string.contact_address), user.getExpressAddr()));

        }

    }

    /**
     * Keeps the list for the avatar dialog and also stores it as JSON in preferences under
     * StoragePaths.defaultHeadImage.
     */
    public void setDefaultHeadImg(DefaultHeadImg defaultHeadImg) {
        this.defaultHeadImg = defaultHeadImg;
        PreferenceUtil.getInstance(context).put(StoragePaths.defaultHeadImage, new Gson().toJson(defaultHeadImg));
    }

    /**
     * Needs a loaded defaultHeadImg and an index within its list. It only changes the displayed
     * avatar and does not update phoneUser.
     */
    public void selectDefaultHead(int index) {
        if (null != editHeadDialog && editHeadDialog.isShowing()) {
            editHeadDialog.dismiss();
        }
        ImageLoader.loadImageWithFallbackTarget(getContext(), defaultHeadImg.getDefaultHeadImg().get(index).getUrl(), avatarView, R.drawable.ic_per_head_place, R.drawable.ic_per_head_place);
    }

    /**
     * Dismisses the avatar dialog if it is open, shows the new image URL and confirms with a
     * toast.
     */
    public void showUploadedAvatar(String headImgUrl) {
        if (null != editHeadDialog && editHeadDialog.isShowing()) {
            editHeadDialog.dismiss();
        }
        ImageLoader.loadImageWithFallbackTarget(getContext(), headImgUrl, avatarView, R.drawable.ic_per_head_place, R.drawable.ic_per_head_place);
        Toast.makeText(getActivity(), "头像修改成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Needs a loaded phoneUser. It updates both the model and the label so they stay in step.
     */
    public void updateNickName(String nickName) {
        phoneUser.setNickName(nickName);
        nickNameView.setText(nickName);
    }

    /**
     * The Snackbar is anchored on nickNameView so it can find a parent layout within this
     * fragment's view.
     */
    public void showFlagMessage(Flag flag) {
        Snackbar.make(nickNameView, flag.getMsg(), Snackbar.LENGTH_LONG)
                .setAction(R.string.i_know, new EmptyClickListener2(this)).show();
    }

    public void clearPsd() {
        psdView.setText("");
    }

    /**
     * Missing or empty entries leave that field unchanged. Each non-empty entry updates both
     * phoneUser and its label; while no user is loaded, only the label.
     */
    public void updateContactInfo(HashMap<String, String> map) {
        String expressName = map.get("expressName");
        if (!TextUtils.isEmpty(expressName)) {

            if (phoneUser != null) phoneUser.setExpressName(map.get("expressName"));
            contactNameView.setText(String.format(getString(R.string.contact_name), expressName));
        }

        String expressTel = map.get("expressTel");
        if (!TextUtils.isEmpty(expressTel)) {
            if (phoneUser != null) phoneUser.setExpressTel(map.get("expressTel"));
            contactPhoneView.setText(String.format(getString(R.string.contact_phone), expressTel));
        }

        String expressAddr = map.get("expressAddr");
        if (!TextUtils.isEmpty(expressAddr)) {
            if (phoneUser != null) phoneUser.setExpressAddr(map.get("expressAddr"));
            contactAddressView.setText(String.format(getString(R.string.contact_address), expressAddr));
        }
    }

    /**
     * Below API 21 the title bar is fixed at 40 dp; on newer versions its layout height is left
     * unchanged.
     */
    private void adjustTitleBarHeight(View titleBar) {
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(getActivity(), 40.0F);
            titleBar.setLayoutParams(layoutParams);
        }
    }
}
