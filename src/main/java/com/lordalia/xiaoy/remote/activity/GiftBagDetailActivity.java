/*
 * Shows one gift passed in the launching intent under "gift" and lets a logged-in user claim it,
 * copy its code or exchange it for a chosen game role. Three injected presenters report back
 * through the view callbacks. The detail presenter delivers refreshed gifts and role lists, the
 * rob presenter confirms a claim, and the exchange presenter confirms an exchange. Every refresh
 * goes through refreshGiftInfo, which redraws the fields and uses gift.status to pick which
 * controls are visible. The open-gift dialog registers the accelerometer and builds the sound
 * pool; shakes advance the GiftImageView, its onFinish callback sends the claim request, and
 * onDestroy releases the sensor and sounds.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.domain.entity.PhoneUserGameInfo;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.fragment.RoleChooseDialog;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.CangYiUserInfo;
import com.lordalia.xiaoy.remote.model.Gift;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.ReceiveGiftStatus;
import com.lordalia.xiaoy.remote.model.UpdateGift;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.presenter.GiftBagPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftDetailPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.ClipboardUtil;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.view.ExchangeView;
import com.lordalia.xiaoy.remote.view.GiftBagView;
import com.lordalia.xiaoy.remote.view.RobGiftView;
import com.lordalia.xiaoy.remote.widget.GiftImageView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import javax.inject.Inject;

public class GiftBagDetailActivity extends BaseActivity implements SensorEventListener, View.OnClickListener, GiftBagView, RobGiftView, ExchangeView, GiftImageView.GiftCallback {

    private ImageView backButton;
    private TextView giftNameView;
    private TextView restCountView;
    private TextView effectiveTimeView;
    private TextView effectiveTimeView2;
    private TextView statusButton;
    private TextView copyCodeView;
    private TextView exchangeGiftView;
    private TextView descView;
    private TextView exchangeTimeView;
    private ImageView giftIconView;
    private ImageView gameImage;

    @Inject public GiftBagPresenter robGiftPresenter;
    @Inject public GiftDetailPresenter giftDetailPresenter;
    @Inject public GiftExchangePresenter exchangePresenter;

    /**
     * Current gift on screen, replaced by onGiftUpdated and read by every click handler and by
     * refreshGiftInfo.
     */
    Gift gift;
    Dialog openGiftDialog;
    GiftImageView closeImage;
    Dialog robSuccessDialog;
    Dialog exchangeSuccessDialog;
    /**
     * Gift captured when the open dialog is shown; onFinish redeems this one, not the gift field
     * as it stands at that moment.
     */
    private Gift openedGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_gift_bag_detail);
        initViews();
        // The presenters are null until this inject call, so the setView calls below must follow
        // it.
        getComponent().inject(this);
        giftDetailPresenter.setView(this);
        robGiftPresenter.setView(this);
        exchangePresenter.setView(this);
        // refreshGiftInfo reads this object's fields right away, so the extra is required for the
        // screen to draw.
        gift = getIntent().getParcelableExtra("gift");
        refreshGiftInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can time the session on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    private void initViews() {
        backButton=(ImageView)findViewById(R.id.im_back);
        gameImage = (ImageView) findViewById(R.id.game_img);
        giftIconView = (ImageView) findViewById(R.id.gift_icon);
        giftNameView = (TextView) findViewById(R.id.tv_giftname);
        restCountView = (TextView) findViewById(R.id.rest_count);
        effectiveTimeView = (TextView) findViewById(R.id.effective_time);
        effectiveTimeView2 = (TextView) findViewById(R.id.effective_time2);
        statusButton = (TextView) findViewById(R.id.gift_bag_status);
        copyCodeView = (TextView) findViewById(R.id.copy_code);
        exchangeGiftView = (TextView)findViewById(R.id.exchange_gift);
        descView = (TextView) findViewById(R.id.bag_desc);
        exchangeTimeView = (TextView) findViewById(R.id.exchange_time);

        // The status button gets no listener here; refreshGiftInfo attaches one only for status
        // -1.
        backButton.setOnClickListener(this);
        copyCodeView.setOnClickListener(this);
        exchangeGiftView.setOnClickListener(this);
    }

    @Override
    public void onExchangeSuccess() {
        // Reloads the detail; the new gift arrives through onGiftUpdated, which redraws the
        // buttons for the post-exchange status.
        giftDetailPresenter.loadGiftDetail(gift.giftCardId);
        showExchangeSuccessDialog(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_back:
                finish();
                break;
            case R.id.gift_bag_status:
                if (isUserLoggedIn()) {
                    showOpenGiftDialog(this, gift);
                } else {
                    // A user who is not logged in is sent to LoginActivity with request code 1
                    // instead of opening the dialog.
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                }
                break;
            case R.id.exchange_gift:
                // Requests the user's roles for this gift's app; the result arrives in
                // onUserGameRoles, which opens the role picker.
                giftDetailPresenter.loadUserGameRoles(gift.appId, "1", "99");
                break;
            case R.id.copy_code:
                // Copies gift.serialNum as held after the most recent refresh.
                ClipboardUtil.copyText(gift.serialNum, this);
                Toast.makeText(this, "已复制到剪切板", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onGiftUpdated(UpdateGift updatedGift) {
        gift = updatedGift.gift;
        refreshGiftInfo();
    }

    @Override
    public void onUserGameRoles(UserGameRoles userGameRoles) {
        // Shows the static role dialog with the returned roles; RolesCallback holds the confirm
        // and bind-role handling.
        RoleChooseDialog.showRoleDialog(this, userGameRoles.getPhoneUserGameInfo());
        new RoleChooseDialog().setListener(new RolesCallback());
    }

    private void refreshGiftInfo() {
        giftNameView.setText(gift.giftCardName);
        // Both validity labels show the same "begin至end" range, each end normalized through
        // formatDate.
        effectiveTimeView.setText(formatDate(gift.beginTime) + "至" + formatDate(gift.endTime));
        effectiveTimeView2.setText(formatDate(gift.beginTime) + "至" + formatDate(gift.endTime));
        // Remaining count is total minus received, e.g. 100 and 37 show 63; appending "" makes a
        // String, because setText with a bare int would be read as a resource id.
        restCountView.setText(gift.totalNum - gift.receiveNum + "");
        descView.setText(gift.giftCardDesc);
        exchangeTimeView.setText(formatDate(gift.exchangeBeginTime) + "至" + formatDate(gift.exchangeEndTime));
        ImageLoader.loadImage(this, gift.giftCardPic, gameImage);
        ImageLoader.loadImageWithPlaceholderAndError(this, gift.appPic, giftIconView, R.drawable.bg_default_round_corner_image, R.drawable.bg_default_round_corner_image);

        // Each status value decides which controls are visible; values outside -1 to 5 match no
        // branch and leave the views as they were.
        if (gift.status == 0) {
            copyCodeView.setVisibility(View.GONE);
            exchangeGiftView.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
            statusButton.setText("已抢光");
            statusButton.setClickable(false);
        } else if (gift.status == -1) {
            copyCodeView.setVisibility(View.GONE);
            exchangeGiftView.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setBackgroundResource(R.drawable.selector_main_color_border_button);
            statusButton.setText("抢礼包");
            // Setting a listener also makes the button clickable again after an earlier branch
            // disabled it, so status -1 is the only clickable state.
            statusButton.setOnClickListener(this);

        } else if (gift.status == 1) {
            exchangeGiftView.setVisibility(View.VISIBLE);
            copyCodeView.setVisibility(View.VISIBLE);
            statusButton.setVisibility(View.GONE);
            copyCodeView.setOnClickListener(this);
        } else if (gift.status == 2) {
            copyCodeView.setVisibility(View.GONE);
            exchangeGiftView.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setBackgroundResource(R.drawable.selector_black_border_button);
            statusButton.setText("已兑换");
            statusButton.setClickable(false);
        } else if (gift.status == 3) {
            copyCodeView.setVisibility(View.GONE);
            exchangeGiftView.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setBackgroundResource(R.drawable.selector_black_border_button);
            statusButton.setText("已过期");
            statusButton.setClickable(false);
        } else if (gift.status == 4) {
            copyCodeView.setVisibility(View.GONE);
            exchangeGiftView.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setBackgroundResource(R.drawable.selector_black_border_button);
            statusButton.setText("已失效");
            statusButton.setClickable(false);
        } else if (gift.status == 5) {
            copyCodeView.setVisibility(View.GONE);
            exchangeGiftView.setVisibility(View.GONE);
            statusButton.setVisibility(View.VISIBLE);
            statusButton.setBackgroundResource(R.drawable.selector_green_border_button);
            statusButton.setText("即将来袭");
            statusButton.setClickable(false);

        }
    }

    /**
     * The dialog is built on the first call and only re-shown afterwards, so initOpenGiftDialog,
     * with its sensor and sound setup, runs once; openedGift is still updated on every call.
     */
    public void showOpenGiftDialog(Context context, Gift gift) {
        openedGift = gift;
        if(openGiftDialog == null){
            openGiftDialog = new Dialog(context, R.style.Dialog_Style);
            View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_open_gift, null);

            initOpenGiftDialog(context, dialogView);

            openGiftDialog.setContentView(dialogView);
            openGiftDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            openGiftDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mScreenWidth = dm.widthPixels;
            // Width is six sevenths of the screen in integer math, e.g. 1080 px gives 6480 / 7 =
            // 925 px.
            openGiftDialog.getWindow().setLayout(mScreenWidth*6/7, ViewGroup.LayoutParams.WRAP_CONTENT);
            openGiftDialog.setCancelable(true);
            openGiftDialog.show();
        }else if(!openGiftDialog.isShowing()){
            openGiftDialog.show();
        }
    }

    private void initOpenGiftDialog(Context context, View view) {
        closeImage = (GiftImageView) view.findViewById(R.id.gift_close_img);

        // This listener stays registered until onGiftReceived or onDestroy unregisters it.
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);

        closeImage.setCallBack(this);
        closeImage.setOnClickListener(new GiftBagSoundClickListener(this));
        initSoundPool();
        // playSound reads audioManager for volume, so no sound can be played before this
        // assignment.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }


    //-----------------------声音和传感器相关----------------------
    private HashMap<Integer, Integer> soundMap;
    private AudioManager audioManager;
    private SensorManager sensorManager;
    private boolean soundPaused = false;
    /**
     * playSound starts nothing while this is false.
     */
    boolean soundLoaded = false;
    /**
     * Once true, shakes still advance the image but no longer play the shake sound.
     */
    boolean giftRobbed = false;
    /**
     * Stream id from the last play call; zero means none has started, which onSensorChanged checks
     * before stopping.
     */
    int currentStreamId;

    SoundPool soundPool = null;

    /**
     * 初始化声音池
     */
    private void initSoundPool() {
        // Allows up to four simultaneous streams on the music stream; the last argument is the
        // sample-rate quality.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));

        soundMap = new HashMap<>();
        // Key 1 is played on each shake in onSensorChanged and key 2 on a successful claim in
        // showRobSuccessDialog.
        soundMap.put(1, soundPool.load(this, R.raw.shank, 0));
        soundMap.put(2, soundPool.load(this, R.raw.robed, 0));
    }

    /**
     * 播放声音
     */
    public void playSound(int sound, int loop) {
        if(!soundPaused){
            float audioMaxVolumn = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volumnCurrent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Plays at the media stream's current level, e.g. volume 9 of a maximum 15 gives 0.6
            // for both channels.
            float volumnRatio = volumnCurrent / audioMaxVolumn;
            if (soundLoaded) {
                // Priority 1, the caller's loop count, and normal playback rate 1.
                currentStreamId = soundPool.play(soundMap.get(sound), volumnRatio, volumnRatio, 1, loop, 1);
            }
            System.out.println("playSound currentStreamId:" + String.valueOf(currentStreamId));
        } else {
            // When paused, this resumes the last stream instead of starting a new one and clears
            // the flag.
            soundPaused = false;
            soundPool.resume(currentStreamId);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float[] values = event.values;
            // Any axis whose magnitude is above 12 counts as a shake, e.g. values (3, 13.5, 9)
            // qualify through the y axis.
            if ((Math.abs(values[0]) > 12 || Math.abs(values[1]) > 12 || Math.abs(values[2]) > 12)) {
                closeImage.advance();
                if(!giftRobbed) {
                    // Stops the previous shake sound so a new shake restarts it rather than
                    // layering over it.
                    if (currentStreamId != 0) {
                        soundPool.stop(currentStreamId);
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
        // Redeems openedGift for the current user; the answer comes back through onGiftReceived.
        robGiftPresenter.redeemGift(Yremote2Application.getCurrentUser(), openedGift.giftCardId, openedGift.appId);
    }

    @Override
    public void onGiftReceived(ReceiveGiftStatus receiveGiftStatus) {
        // RESULT_OK tells the launching screen that a gift was claimed.
        setResult(RESULT_OK);
        giftDetailPresenter.loadGiftDetail(gift.giftCardId);
        openGiftDialog.dismiss();
        // Unregistering the sensor and setting giftRobbed stop any further shake handling and
        // sounds for this claim.
        sensorManager.unregisterListener(this);
        giftRobbed = true;
        showRobSuccessDialog(this, receiveGiftStatus.gift.serialNum);
    }

    public void showRobSuccessDialog(Context ctx, String code) {
        // Also set here, so any caller of this method silences later shake sounds.
        giftRobbed = true;
        playSound(2, 0);
        // Built only on the first call; a later call just re-shows it, so the displayed code stays
        // the one passed the first time.
        if(robSuccessDialog == null){
            robSuccessDialog = new Dialog(ctx, R.style.Dialog_Style);
            View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_rob_gift_success, null);
            final TextView giftCodeText = (TextView) view.findViewById(R.id.gift_bag_code);
            final TextView knowButton = (TextView) view.findViewById(R.id.tv_sure);
            final TextView copyButton = (TextView) view.findViewById(R.id.tv_copy);
            final TextView exchangeButton = (TextView) view.findViewById(R.id.tv_exchange);
            giftCodeText.setText("礼包码" + code);
            knowButton.setOnClickListener(new DismissClickListener(this));
            copyButton.setOnClickListener(new CopyClickListener(this, code));
            exchangeButton.setOnClickListener(new GiftBagExchangeClickListener(this));
            robSuccessDialog.setContentView(view);
            robSuccessDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            robSuccessDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            int mScreenWidth = dm.widthPixels;
            robSuccessDialog.getWindow().setLayout(mScreenWidth*6/7, ViewGroup.LayoutParams.WRAP_CONTENT);
            robSuccessDialog.setCancelable(true);
            robSuccessDialog.show();
        }else if(!robSuccessDialog.isShowing()){
            robSuccessDialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static role dialog reference so it does not outlive this activity.
        RoleChooseDialog.dialog = null;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        if (soundPool != null) {
            soundPool.release();
        }
        // Ends the exchange presenter's pending work along with the activity.
        exchangePresenter.unsubscribe();
    }

    @Override
    public void showMessage(String content) {
        super.showMessage(content);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * 日期格式化:xxxx-xx-xx
     */
    public static String formatDate(String date) {
        // Normalizes to yyyy-MM-dd; parse reads only the leading date part, so a value with a
        // trailing time loses it, and an unparsable value is returned unchanged.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date1= null;
        try {
            date1 = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }
        return sdf.format(date1);
    }

    public void showExchangeSuccessDialog(Context ctx) {
       // Built once; repeated exchange successes re-show the same dialog.
       if(exchangeSuccessDialog == null){
           exchangeSuccessDialog = new Dialog(ctx, R.style.Dialog_Style);
           View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_exchange_success, null);
           final TextView knowButton = (TextView) view.findViewById(R.id.i_know);
           knowButton.setOnClickListener(new CloseClickListener(this));
           exchangeSuccessDialog.setContentView(view);
           exchangeSuccessDialog.setCanceledOnTouchOutside(true);
           DisplayMetrics dm = new DisplayMetrics();
           exchangeSuccessDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
           int mScreenWidth = dm.widthPixels;
           exchangeSuccessDialog.getWindow().setLayout(mScreenWidth*6/7, ViewGroup.LayoutParams.WRAP_CONTENT);
           exchangeSuccessDialog.setCancelable(true);
           exchangeSuccessDialog.show();
       }else if(!exchangeSuccessDialog.isShowing()){
           exchangeSuccessDialog.show();
       }
    }

    /**
     * Turns the picked role into the user object the exchange presenter takes, choosing the type
     * by the role's app id string.
     */
    private class RolesCallback implements RoleChooseDialog.RoleChooseListener {
        @Override
        public void onRoleConfirmed(PhoneUserGameInfo roleInfo) {
            User user = null;
            // App id "1" maps to MtUser and "2" to CangYiUser, each carrying the role id as
            // userID; other ids pass a null user.
            if(roleInfo.getAppId().equals("1")){
                MtUser mtUser = new MtUser();
                user = mtUser;
                mtUser.userID = roleInfo.getRoleId();
            }else if(roleInfo.getAppId().equals("2")){
                user = new CangYiUser();
                CangYiUserInfo userInfo = new CangYiUserInfo();
                userInfo.userID = roleInfo.getRoleId();
                ((CangYiUser) user).UserInfo = userInfo;
            }
            // Exchanges the current gift's serial number; success comes back through
            // onExchangeSuccess.
            exchangePresenter.exchange(user, gift.serialNum, null);
        }

        @Override
        public void onBindRole(Context ctx) {
            Intent intent = new Intent(GiftBagDetailActivity.this, MyRolesActivity.class);
            startActivity(intent);
            // The static dialog is dismissed and cleared before the role-binding screen takes
            // over.
            RoleChooseDialog.dialog.dismiss();
            RoleChooseDialog.dialog = null;
        }
    }

}
