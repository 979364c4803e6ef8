/*
 * Shows a refreshable list of gifts and runs the grab flow: tapping grab opens a dialog that
 * listens to the accelerometer, each strong shake advances a GiftImageView and plays a sound, and
 * when that view calls onFinish the presenter redeems selectedGift. The three injected presenters
 * report back through the GiftBagView, ContextView and ExchangeView methods here, so onCreateView
 * injects them and calls setView before the first refresh. A received gift closes the shake
 * dialog, unregisters the sensor and shows a reused success dialog with the code. The exchange
 * path loads roles, lets the user pick one, and sends the stored currentCode to exchangePresenter.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.activity.GiftBagDetailActivity;
import com.lordalia.xiaoy.remote.activity.LoginActivity;
import com.lordalia.xiaoy.remote.activity.MyRolesActivity;
import com.lordalia.xiaoy.remote.adapter.GiftRecylerViewAdapter;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.analytics.PageNames;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.domain.entity.PhoneUserGameInfo;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.CangYiUserInfo;
import com.lordalia.xiaoy.remote.model.Gift;
import com.lordalia.xiaoy.remote.model.GiftList;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.ReceiveGiftStatus;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.presenter.GiftBagPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.GiftListPresenter;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.refresh.view.ArrowRefreshHeader;
import com.lordalia.xiaoy.remote.refresh.view.SimpleViewSwitcher;
import com.lordalia.xiaoy.remote.utils.ClipboardUtil;
import com.lordalia.xiaoy.remote.view.ContextView;
import com.lordalia.xiaoy.remote.view.ExchangeView;
import com.lordalia.xiaoy.remote.view.GiftBagView;
import com.lordalia.xiaoy.remote.widget.DividerItemDecoration;
import com.lordalia.xiaoy.remote.widget.GiftImageView;
import com.lordalia.xiaoy.remote.widget.GapView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * Serves as the accelerometer listener, the GiftImageView finish callback and the view for all
 * three presenters. The sensor manager, sound pool and dialogs are fields because they outlive the
 * methods that create them.
 */
public class GiftBagFragment extends BaseFragment implements SensorEventListener, GiftBagView, ContextView, ExchangeView, GiftImageView.GiftCallback {
    @Inject
    public GiftBagPresenter giftBagPresenter;
    /**
     * Used here both to reload the gift list (refresh) and to load game roles for the exchange
     * flow (loadRoles).
     */
    @Inject
    public GiftListPresenter rolePresenter;
    @Inject
    public GiftExchangePresenter exchangePresenter;
    private LRecyclerView recyclerView;
    private TextView errorHintView;
    private LinearLayout reloadLayout;
    private Button reloadButton;
    private TextView reloadText;
    private GiftRecylerViewAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Stays null until the first grab dialog opens, which is why onDestroy checks it.
     */
    SensorManager sensorManager;
    /**
     * Rebuilt on every grab and set back to null once onGiftReceived dismisses it.
     */
    Dialog openGiftDialog;
    GiftImageView closeImage;
    Dialog successDialog;
    Dialog exchangeDialog;
    boolean loadingMore = false;
    private String currentCode;
    /**
     * Request code for the detail screen. Login is started with the literal 1, the same value, so
     * a successful login also passes the check in onActivityResult.
     */
    private int requestCode = 1;
    private boolean soundPaused = false;
    private AudioManager audioManager;
    /**
     * While false, playSound skips SoundPool.play and soundStreamId keeps its previous value.
     */
    boolean soundEnabled = false;
    /**
     * Reset when each grab dialog opens. Once it is true, shakes no longer start the shake sound.
     */
    boolean giftReceived = false;
    SoundPool soundPool = null;
    /**
     * A value of 0 means no stream has played yet, so onSensorChanged skips the stop call.
     */
    int soundStreamId;//当前音频流ID
    /**
     * Key 1 holds the sample loaded from R.raw.shank and key 2 the one from R.raw.robed; playSound
     * takes these keys as its id.
     */
    private HashMap<Integer, Integer> soundIds;
    /**
     * The gift behind the open grab dialog. onFinish reads its giftCardId and appId, so it must be
     * set before the image view finishes.
     */
    Gift selectedGift;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_bag, null);

        getHostComponent(ActivityComponent.class).inject(this);
        giftBagPresenter.setView((GiftBagView) this);
        giftBagPresenter.setFragment(this);
        rolePresenter.setView(this);
        exchangePresenter.setView(this);

        initViews(view);
        setupRecyclerView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here is paired with the page end in onPause through the analytics agent.
        MobclickAgent.onPageStart(PageNames.pageContestGift);
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PageNames.pageContestGiftEnd);
    }

    private void initViews(View view) {
        recyclerView = (LRecyclerView) view.findViewById(R.id.gift_bag_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.information_item_divider));

        errorHintView = (TextView) view.findViewById(R.id.tv_errorhint);
        reloadLayout = (LinearLayout) view.findViewById(R.id.gift_bag_reLoad);
        reloadButton = (Button) view.findViewById(R.id.btnReload);
        reloadText = (TextView) view.findViewById(R.id.tvReload);


        final ArrowRefreshHeader refreshHeaderView = new ArrowRefreshHeader(context);
        recyclerView.setRefreshHeader(new GapView(getContext()));
        refreshHeaderView.setProgressStyle(-1);
        // Reads the private mProgressBar field by reflection to tint the indeterminate drawable of
        // its first child. Any failure in the class lookup, field access or casts is printed and
        // ignored, which keeps the default look.
        try {
            Class<?> arrowRefreshHeader = Class.forName("com.github.jdsjlzx.view.ArrowRefreshHeader");
            Field mProgressBarFeild = arrowRefreshHeader.getDeclaredField("mProgressBar");
            mProgressBarFeild.setAccessible(true);
            SimpleViewSwitcher mProgressBar = (SimpleViewSwitcher) mProgressBarFeild.get(refreshHeaderView);
            ProgressBar progressBar = (ProgressBar) mProgressBar.getChildAt(0);
            Drawable wrapperTo = DrawableCompat.wrap(progressBar.getIndeterminateDrawable());
            DrawableCompat.setTintList(wrapperTo, ColorStateList.valueOf(Color.parseColor("#7dc142")));
            progressBar.setIndeterminateDrawable(wrapperTo);
            mProgressBar.setView(progressBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow1);
        // Pull-to-refresh and the reload button are handled by separate listener classes that hold
        // this fragment.
        recyclerView.setOnRefreshListener(new GiftBagRefreshListener(this));
        reloadButton.setOnClickListener(new GiftBagRetryClickListener(this));
    }

    final void scheduleRefresh() {
        // Fires GiftBagRetryAction once after 2400 ms. The subscription is not stored, so it
        // cannot be cancelled from here.
        Observable.timer(2400, TimeUnit.MILLISECONDS).subscribe(new GiftBagRetryAction(this));
    }

    private void setupRecyclerView() {
        rolePresenter.refresh();
        adapter = new GiftRecylerViewAdapter(context);
        // The gift adapter is wrapped for LRecyclerView, so data-change notices go to
        // wrapperAdapter, as showGifts and showCachedGifts do.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        GiftItemListenerImpl listener = new GiftItemListenerImpl();
        adapter.setListener(listener);

    }

    public String getCurrentCode() {
        return currentCode;
    }

    public void setCurrentCode(String currentCode) {
        this.currentCode = currentCode;
    }

    @Override
    public void showGifts(GiftList gifts) {
        adapter.setGiftList(gifts);
        wrapperAdapter.notifyDataSetChanged();

        // gifts.gifts must not be null. An empty list shows the hint; a non-empty one hides it,
        // as showCachedGifts does.
        if (gifts.gifts.size() == 0) {
            errorHintView.setVisibility(View.VISIBLE);
            errorHintView.setText("没有任何红包相关信息");
        } else {
            errorHintView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRoles(UserGameRoles roles) {
        // Shows the role dialog for the returned roles, then sets RoleSelectCallback as the
        // listener through a RoleChooseDialog instance.
        RoleChooseDialog.showRoleDialog(getContext(), roles.getPhoneUserGameInfo());
        RoleChooseDialog roleChooseDialog = new RoleChooseDialog();
        roleChooseDialog.setListener(new RoleSelectCallback());

    }


    @Override
    public void onExchangeSuccess() {
        // Reloads the list so the exchanged gift's new state shows before the success dialog
        // appears.
        rolePresenter.refresh();
        MobclickAgent.onEvent(context, EventNames.exchangeAutomaticSuccess);
        showExchangeSuccessDialog(getContext());
    }

    @Override
    public void showError(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        // The message goes into the hint only while no list has ever been set. Once a list is on
        // screen, the toast is the only feedback.
        if (adapter.getGiftList() == null) {
            errorHintView.setVisibility(View.VISIBLE);
            errorHintView.setText(message);
        }

    }

    @Override
    public void showCachedGifts(GiftList gifts) {
        // A null list is ignored, so the current list and hint stay as they are.
        if (gifts != null) {
            errorHintView.setVisibility(View.GONE);
            adapter.setGiftList(gifts);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEmpty(boolean loading) {
        // refreshComplete runs only while loadingMore is set.
        if (loadingMore) {

            recyclerView.refreshComplete(20);
        }
        // True shows the reload panel with the error_data text; false hides it.
        if (loading) {
            reloadText.setText(R.string.error_data);
            reloadLayout.setVisibility(View.VISIBLE);
        } else {
            reloadLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getViewContext() {
        return this.getContext();
    }


    /**
     * Each call builds a new dialog and sets up the sensor and sounds again in initOpenGiftDialog
     * before showing it. The width is six sevenths of the screen, by integer division: 1080 px
     * gives 6480 / 7 = 925 px.
     */
    public void showOpenGiftDialog(final Context context, Gift gift) {
        selectedGift = gift;
        giftReceived = false;
        openGiftDialog = new Dialog(context, R.style.Dialog_Style);
        View view1    = LayoutInflater.from(context).inflate(R.layout.dialog_open_gift, null);
        initOpenGiftDialog(context, view1);
        openGiftDialog.setContentView(view1);
        openGiftDialog.setCanceledOnTouchOutside(true);
        DisplayMetrics dm = new DisplayMetrics();
        openGiftDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        openGiftDialog.getWindow().setLayout(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        openGiftDialog.setCancelable(true);
        openGiftDialog.show();
    }

    private void initOpenGiftDialog(Context context, View view) {
        closeImage = (GiftImageView) view.findViewById(R.id.gift_close_img);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Registered each time the dialog opens; the cancel listener gets the sensor, and
        // onGiftReceived and onDestroy unregister everything for this listener.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);//注册加速度传感器
        closeImage.setCallBack(this);
        closeImage.setOnClickListener(new GiftBagSensorClickListener(this));
        initSounds();
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        openGiftDialog.setOnCancelListener(new GiftBagCancelListener(this, sensor));
    }

    private void initSounds() {
        // Frees any earlier pool so repeated grabs do not pile up pools. The new pool plays at
        // most 4 streams at once.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new GiftBagSoundLoadListener(this));
        soundIds = new HashMap();
        // soundPool.load returns sample ids, which are stored under the keys playSound uses.
        soundIds.put(1, soundPool.load(context, R.raw.shank, 0));
        soundIds.put(2, soundPool.load(context, R.raw.robed, 0));
    }

    public void playSound(int id, int loop) {
        if (!soundPaused) {
            //计算音量
            float audioMaxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volumnCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            float volumnRatio = volumnCurrent / audioMaxVolumn;
            if (soundEnabled) {
                soundStreamId = soundPool.play(soundIds.get(id), volumnRatio, volumnRatio, 1, loop, 1f);
            }

            String str = "playSound currentStreamId:" + String.valueOf(soundStreamId);
            System.out.println(str);
        } else {
            // When soundPaused is set, the call clears it and resumes the last stream instead,
            // ignoring id and loop.
            soundPaused = false;
            soundPool.resume(soundStreamId);
        }

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            // A shake is any axis above 12 m/s². Gravity alone gives about 9.8 on one axis, so
            // holding the phone still does not trigger it.
            if (Math.abs(values[0]) > 12 || Math.abs(values[1]) > 12 || Math.abs(values[2]) > 12) {
                closeImage.advance();
                if (!giftReceived) {
                    if (soundStreamId != 0) {
                        // Stops the previous shake sound so that repeated shakes restart it rather
                        // than overlap.
                        soundPool.stop(soundStreamId);
                    }
                    playSound(1, 0);
                }
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onFinish() {
        // Reached through GiftCallback, set in initOpenGiftDialog. It redeems selectedGift for the
        // user from Yremote2Application.
        giftBagPresenter.redeemGift(Yremote2Application.getCurrentUser(), selectedGift.giftCardId, selectedGift.appId);
    }

    @Override
    public void onGiftReceived(ReceiveGiftStatus gift) {
        // The dialog is closed and the sensor unregistered before giftReceived is set. The list
        // then reloads and gift.gift.serialNum goes to the success dialog.
        openGiftDialog.dismiss();
        openGiftDialog = null;
        sensorManager.unregisterListener(this);
        giftReceived = true;
        rolePresenter.refresh();
        showRobSuccess(context, gift.gift.serialNum);
    }

    public void showRobSuccess(Context context, String code) {
        giftReceived = true;
        // Sound key 2 plays once here, whether or not the dialog already exists.
        playSound(2, 0);
        // Built once and then reused; each call sets the code text, the copy target and currentCode.
        if (successDialog == null) {
            successDialog = new Dialog(context, R.style.Dialog_Style);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_rob_gift_success, null);
            TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
            TextView tvExchange = (TextView) view.findViewById(R.id.tv_exchange);
            tvSure.setOnClickListener(new GiftBagCloseClickListener(this));
            tvExchange.setOnClickListener(new GiftBagReceiveClickListener(this));
            successDialog.setContentView(view);
            successDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            successDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            successDialog.getWindow().setLayout(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
            successDialog.setCancelable(true);
            successDialog.show();
        } else {
            if (!successDialog.isShowing()) {
                successDialog.show();
            }
        }
        setCurrentCode(code);
        ((TextView) successDialog.findViewById(R.id.gift_bag_code)).setText("礼包码" + code);
        // The copy listener is replaced on every call, so it always copies the newest code.
        successDialog.findViewById(R.id.tv_copy).setOnClickListener(new GiftBagCopyClickListener(this, code));
    }

    public void showExchangeSuccessDialog(final Context context) {
        // Uses the same build-once pattern and 6/7 width as the success dialog. Later calls only
        // show it again if it is hidden.
        if (exchangeDialog == null) {
            exchangeDialog = new Dialog(context, R.style.Dialog_Style);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_success, null);
            TextView tvDismiss = (TextView) view.findViewById(R.id.i_know);
            tvDismiss.setOnClickListener(new GiftBagDismissClickListener(this));
            exchangeDialog.setContentView(view);
            exchangeDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            exchangeDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            exchangeDialog.getWindow().setLayout(width * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
            exchangeDialog.setCancelable(true);
            exchangeDialog.show();
        } else {
            if (!exchangeDialog.isShowing()) {
                exchangeDialog.show();
            }
        }
    }

    /**
     * Handles item actions from the adapter. Grab and copy require login; otherwise LoginActivity
     * starts with request code 1.
     */
    private class GiftItemListenerImpl implements GiftRecylerViewAdapter.OnGiftActionListener {

        @Override
        public void onItemClick(Gift gift, View view) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("gift_id",gift.giftCardId);
            MobclickAgent.onEvent(context, EventNames.clickGift,map);
            Intent intent = new Intent(GiftBagFragment.this.getContext(), GiftBagDetailActivity.class);
            intent.putExtra("gift", gift);

            startActivityForResult(intent, requestCode);
            // Clears the static RoleChooseDialog.dialog reference when leaving for the detail
            // screen.
            RoleChooseDialog.dialog = null;
        }

        @Override
        public void onGrabClick(Gift gift, View view) {
            if (isUserLoggedIn()) {
                showOpenGiftDialog(context, gift);
            } else {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public void onCopyClick(Gift gift, View view) {
            MobclickAgent.onEvent(context, EventNames.clickCopyGiftId);
            if (isUserLoggedIn()) {
                ClipboardUtil.copyText(gift.serialNum, getContext());
                Toast.makeText(GiftBagFragment.this.getContext(), "已复制到剪切板", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getContext(), LoginActivity.class);
                startActivityForResult(intent, 1);
            }
        }

        @Override
        public void onExchangeClick(Gift gift, View view) {
            // Stores the code first, because RoleSelectCallback reads it through getCurrentCode
            // once a role is picked.
            setCurrentCode(gift.serialNum);
            rolePresenter.loadRoles(gift.appId, "1", "99");
        }
    }

    /**
     * Turns the role picked in RoleChooseDialog into a user object and starts the exchange for
     * currentCode.
     */
    private class RoleSelectCallback implements RoleChooseDialog.RoleChooseListener {

        @Override
        public void onBindRole(Context context) {
            MobclickAgent.onEvent(context, EventNames.bindGameId);
            Intent intent = new Intent(GiftBagFragment.this.getContext(), MyRolesActivity.class);
            startActivity(intent);
            // Assumes RoleChooseDialog.dialog is still set; it is dismissed and cleared after the
            // roles screen opens.
            RoleChooseDialog.dialog.dismiss();
            RoleChooseDialog.dialog = null;
        }

        @Override
        public void onRoleConfirmed(PhoneUserGameInfo role) {
            Log.e("gameinfo", role.toString());
            User user = null;

            // App id "1" builds an MtUser and "2" a CangYiUser, each carrying the role id as
            // userID. Any other id leaves user null, and it is still passed to exchange.
            if (role.getAppId().equals("1")) {
                user = new MtUser();
                ((MtUser) user).userID = role.getRoleId();
            } else if (role.getAppId().equals("2")) {
                user = new CangYiUser();
                CangYiUserInfo i = new CangYiUserInfo();
                i.userID = role.getRoleId();
                ((CangYiUser) user).UserInfo = i;
            }
            MobclickAgent.onEvent(context, EventNames.exchangeAutomatic);
            exchangePresenter.exchange(user, getCurrentCode(), null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only after RESULT_OK for request code 1, which covers both the detail screen
        // and login.
        if (resultCode == Activity.RESULT_OK && requestCode == this.requestCode) {
            rolePresenter.refresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes every sensor registration for this listener, however many grab dialogs
        // registered one.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (soundPool != null) {
            soundPool.release();
        }
        // The exchange presenter's subscriptions end after the sensor and sound pool are freed.
        exchangePresenter.unsubscribe();
    }
}
