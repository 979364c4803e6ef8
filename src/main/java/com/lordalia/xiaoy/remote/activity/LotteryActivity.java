/*
 * Runs the lottery screen, which loads the current lottery plan, downloads each prize image on a
 * background thread and shows the images on a cyclic wheel. It also loads the user's draw records
 * and the remaining draw count. The injected presenters are handed this activity and report back
 * through setLottery, setRecords, setLotteryCount, spinToResult and the dialog methods. A tap on
 * start checks the network, the canSpin flag, the plan's items, the remaining times and the sign
 * points before asking LotteryPresenter to draw. The draw result is turned into a wheel index and
 * scrolled to, and the dialogs handle claiming, warnings and results.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.okhttp.OkHttpClient;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.domain.entity.ChannelExchangeGift;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.lottery.GetLottery;
import com.lordalia.xiaoy.remote.domain.entity.lottery.Lottery;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryCount;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryItem;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecord;
import com.lordalia.xiaoy.remote.domain.entity.lottery.LotteryRecordPage;
import com.lordalia.xiaoy.remote.domain.entity.share.ShareContent;
import com.lordalia.xiaoy.remote.domain.entity.share.ShareObj;
import com.lordalia.xiaoy.remote.presenter.ConfirmLotteryPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryCountPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryInfoPresenter;
import com.lordalia.xiaoy.remote.presenter.ShareContentPresenter;
import com.lordalia.xiaoy.remote.presenter.LotteryRecordPresenter;
import com.lordalia.xiaoy.remote.presenter.SharePresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DateUtil;
import com.lordalia.xiaoy.remote.utils.ImageLoader;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;
import com.lordalia.xiaoy.remote.utils.ShareUtil;
import com.lordalia.xiaoy.remote.widget.CircleImageView;
import com.lordalia.xiaoy.remote.widget.wheelview.WheelScrollListener;
import com.lordalia.xiaoy.remote.widget.wheelview.WheelStateListener;
import com.lordalia.xiaoy.remote.widget.wheelview.WheelView;
import com.lordalia.xiaoy.remote.widget.wheelview.adapter.WheelAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 抽奖
 */
public class LotteryActivity extends BaseActivity implements View.OnClickListener {
    @Inject
    public LotteryPresenter lotteryPresenter;
    @Inject
    public ShareContentPresenter shareContentPresenter;
    @Inject
    public SharePresenter sharePresenter;
    @Inject
    public LotteryInfoPresenter lotteryInfoPresenter;
    @Inject
    public LotteryRecordPresenter lotteryRecordPresenter;
    @Inject
    public LotteryCountPresenter lotteryCountPresenter;
    @Inject
    public ConfirmLotteryPresenter confirmLotteryPresenter;
    @Inject
    public LotteryExchangePresenter lotteryExchangePresenter;
    WheelView wheelView;
    ImageView startButton;
    private ImageButton backButton;
    private TextView shareView;
    private TextView ruleButton;
    private TextView lotteryCountView;
    private ListView receiveGiftList;
    private View noGiftView;
    /**
     * Stays null until a plan with a URL arrives; while null, the rule button shows the
     * lottery-ended message instead of opening a page.
     */
    private String ruleUrl = null;
    /**
     * Replaced only by setLottery with a non-null lottery; the order of its plan items defines the
     * wheel indices used by spinToResult.
     */
    Lottery currentLottery;
    boolean refreshing = false;
    /**
     * Both listeners are built with this activity at field initialisation and are attached to the
     * wheel in setupWheel.
     */
    private WheelScrollListener scrollListener = new LotteryWheelListener(this);
    private WheelStateListener stateListener = new LotteryWheelChangeListener(this);
    /**
     * warningDialog is built once and reused, while exchange and result dialogs are rebuilt on
     * every call.
     */
    Dialog exchangeDialog, successDialog, warningDialog;
    private WheelImageAdapter wheelAdapter;
    /**
     * 中奖的id
     */
    private String luckId;
    /**
     * 中奖礼品索引
     */
    int luckIndex;
    /**
     * 中奖礼品种类
     */
    int giftType;
    /**
     * 0：未兑换，1：抽取成功待发货，2：已发货，3：用户已兑换，4：缺货，5：过期，6：已失效
     */
    private List<LotteryRecord> records;
    String pendingMessage;
    private RecordAdapter recordAdapter;
    /**
     * showResultDialog reads this list by gift index, so its order must follow the plan's item
     * order for the shown prize image to be correct.
     */
    List<Bitmap> bitmaps = new ArrayList<>();
    /**
     * The start button only draws while this is true; otherwise it shows a loading or
     * lottery-ended message.
     */
    boolean canSpin = false;
    boolean scrolling = false;
    String roleId;
    OkHttpClient client = new OkHttpClient();
    /**
     * onActivityResult only confirms a record when the returned request code equals this value.
     */
    int recordRequestCode = 1;
    /**
     * Set from the latest count result; any value above zero lets a draw start with no further
     * check.
     */
    private int remainingTimes = 0;
    /**
     * Value of the count property whose type is 0; above 99 it allows a draw after the free draws
     * run out.
     */
    private int signPoints = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_lottery);
        // Injection must run before any presenter is touched, otherwise the presenter fields are
        // still null.
        this.getComponent().inject(this);
        lotteryInfoPresenter.setActivity(this);
        lotteryInfoPresenter.loadUserInfo();
        lotteryPresenter.setActivity(this);
        shareContentPresenter.setView(this);
        sharePresenter.setContext(this);
        /**
         * 抽奖记录
         */
        lotteryRecordPresenter.setActivity(this);
        /**
         * 抽奖次数
         */
        lotteryCountPresenter.setActivity(this);
        /**
         * 确认抽奖
         */
        confirmLotteryPresenter.setActivity(this);
        lotteryExchangePresenter.setActivity(this);
        // Views are bound and click handlers attached after all presenters have this activity.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Fires the lottery, record and count loads, then looks up the views and routes the four
     * buttons to onClick.
     */
    private void initViews() {
        lotteryInfoPresenter.loadLottery();
        lotteryRecordPresenter.loadLotteryRecords("1", "99");
        lotteryCountPresenter.loadLotteryCount();
        backButton = (ImageButton) findViewById(R.id.lottery_back);
        shareView = (TextView) findViewById(R.id.tv_share);
        wheelView = (WheelView) findViewById(R.id.wheel_view);
        startButton = (ImageView) findViewById(R.id.start_button);
        ruleButton = (TextView) findViewById(R.id.rule_btn);
        lotteryCountView = (TextView) findViewById(R.id.lottery_count);
        receiveGiftList = (ListView) findViewById(R.id.receive_gift_list);
        noGiftView = findViewById(R.id.no_gift_view);
        backButton.setOnClickListener(this);
        startButton.setOnClickListener(this);
        shareView.setOnClickListener(this);
        ruleButton.setOnClickListener(this);
    }


    /**
     * Called with the share object loaded by shareContentPresenter; the dialog gets the content's
     * name, link, text and image URL.
     */
    public void showShare(ShareObj shareObj) {
        Logger.getInstance().log("shareObj-->" + shareObj);
        MobclickAgent.onEvent(this, EventNames.share);
        ShareContent shareContent = shareObj.getShareContent();
        // ShareUtil keeps this activity in a static field, set before the dialog opens.
        ShareUtil.activity = LotteryActivity.this;
        ShareUtil.showShareDialog(LotteryActivity.this, shareContent.getName(), shareContent.getLink(), shareContent.getContent(), shareContent.getImgUrl());
    }

    /**
     * Sharing can earn draws, as the out-of-draws message says, so SharePresenter reloads the count
     * once the share is reported.
     */
    public void onShareComplete() {
        sharePresenter.share();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lottery_back: {
                finish();
                break;
            }
            case R.id.start_button: {
                // 点击开始抽奖
                MobclickAgent.onEvent(this, EventNames.clickLotteryStart);
                // The network check comes first, so no other state is read while offline.
                if (!isNetworkAvailable()) {
                    Toast.makeText(this, "当前无网络，请联网后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (canSpin) {
                    // The draw path is taken when the lottery, plan or item list is missing, or
                    // when there is at least one item; only an existing but empty item list shows
                    // the lottery-ended message.
                    if (currentLottery == null || currentLottery.getLotteryPlan() == null || currentLottery.getLotteryPlan().getLotteryItem() == null || currentLottery.getLotteryPlan().getLotteryItem().size() >= 1) {
                        int times = this.remainingTimes;
                        if (times > 0) {
                            // The wheel is reset to item 0 so the step count built in spinToResult
                            // lands on the won index.
                            wheelView.setCurrentItem(0);
                            lotteryPresenter.startDraw();
                            // The button stays unclickable from here, so repeated taps cannot
                            // start a second draw while one is running.
                            startButton.setClickable(false);
                        } else if (signPoints > 99) {
                            // The default "0" means no date was stored, and a stored date other
                            // than today also brings up the warning; only a date equal to
                            // DateUtil.today() skips it.
                            Object checkTime = PreferenceUtil.getInstance(this).get("check_time", "0");
                            if (checkTime.equals("0")) {
                                showWarningDialog(this);
                            } else if (!DateUtil.today().equals(checkTime.toString())) {
                                showWarningDialog(this);
                            } else {
                                wheelView.setCurrentItem(0);
                                lotteryPresenter.startDraw();
                                startButton.setClickable(false);
                            }
                        } else {
                            // The result dialog is set to null before a fresh dialog is built and
                            // assigned.
                            successDialog = null;
                            showResultDialog(this, "啊哦，次数用完了，签到和分享都可以获得次数", -1);
                        }
                    } else {
                        showMessage("抽奖回家吃饭了，下期再见吧");
                    }
                } else {
                    // When spinning is not yet allowed, existing items mean the images are still
                    // loading; otherwise the lottery is treated as over.
                    if (currentLottery != null && currentLottery.getLotteryPlan() != null && currentLottery.getLotteryPlan().getLotteryItem() != null && currentLottery.getLotteryPlan().getLotteryItem().size() > 0) {
                        showMessage("奖品正在加载，请5秒后再开始抽奖");
                    } else {
                        showMessage("抽奖回家吃饭了，下期再见吧");
                    }
                }
                break;
            }
            case R.id.rule_btn: {
                if (ruleUrl == null) {
                    showMessage("抽奖回家吃饭了，下期再见吧");
                } else {
                    Intent ruleIntent = new Intent(this, HomePageWebViewActivity.class);
                    ruleIntent.putExtra("linkUrl", ruleUrl);
                    startActivity(ruleIntent);
                }
                break;
            }
            case R.id.tv_share: {
                // The share dialog opens later, when the presenter calls showShare with the loaded
                // content.
                shareContentPresenter.loadShareObj();
                break;
            }
        }
    }

    /**
     * A null lottery is ignored and the previous one kept; the rule URL is taken from the plan, or
     * set to null when there is no plan.
     */
    public void setLottery(Lottery lottery) {
        if (lottery != null) {
            currentLottery = lottery;
            ruleUrl = lottery.getLotteryPlan() == null ? null : lottery.getLotteryPlan().getUrl();
            showWheelItems();
        }
    }

    /**
     * 显示图片内容
     */
    private void showWheelItems() {
        // Images are only fetched when the plan has at least one item, so an empty plan leaves the
        // wheel unset.
        if (currentLottery != null && currentLottery.getLotteryPlan() != null && currentLottery.getLotteryPlan().getLotteryItem() != null && currentLottery.getLotteryPlan().getLotteryItem().size() > 0) {
            loadImages(currentLottery.getLotteryPlan().getLotteryItem());
        }
    }

    /**
     * Finds the index of the won item id in the plan's list, then scrolls whole laps plus that
     * index; the wheel is cyclic, so the step count modulo the item count is where it stops. With
     * 4 items and index 2 it scrolls 42 steps in 5000 ms (42 mod 4 = 2); with 8 items and index 3
     * it scrolls 51 steps in 7000 ms (51 mod 8 = 3); with 12 items and index 5 it scrolls 41 steps
     * (41 mod 12 = 5).
     */
    public void spinToResult(GetLottery getLottery) {
        if (currentLottery != null && currentLottery.getLotteryPlan() != null && currentLottery.getLotteryPlan().getLotteryItem() != null) {
            List<LotteryItem> items = currentLottery.getLotteryPlan().getLotteryItem();
            // A null result leaves giftType, luckId and luckIndex as they were, so the wheel
            // scrolls to the previous index.
            if (getLottery != null) {
                giftType = getLottery.getLotteryRecord().getLotteryItem().getType();
                luckId = getLottery.getLotteryRecord().getLotteryItem().getId();
                // The loop does not stop at a match, so the last item with the won id sets the
                // index.
                for (int i = 0; i < items.size(); i++) {
                    LotteryItem temp = items.get(i);
                    if (luckId.equals(temp.getId())) {
                        luckIndex = i;
                    }
                }
            }
            Logger.getInstance().log("luckID-->" + luckId);
            Logger.getInstance().log("luckIndex-->" + luckIndex);
            Logger.getInstance().log("giftType-->" + giftType);
            if (items.size() < 6) {
                spinWheel(wheelView, items.size() * 10 + luckIndex, 5000);
            } else if (items.size() > 5 && items.size() < 11) {
                spinWheel(wheelView, items.size() * 6 + luckIndex, 7000);
            } else {
                spinWheel(wheelView, items.size() * 3 + luckIndex, 7000);
            }
        }
    }

    /**
     * 转动轮子
     *
     * @param index
     */
    private void spinWheel(final WheelView wheelView, int index, int duration) {
        wheelView.scroll(index, duration);
    }


    /**
     * Cyclic mode lets scroll counts beyond the item count wrap around, and disabling the view
     * stops the user from dragging the wheel.
     */
    void setupWheel(WheelView wheelView, List<Bitmap> bitmaps) {
        wheelAdapter = new WheelImageAdapter(this, bitmaps);
        wheelView.setViewAdapter(wheelAdapter);
        wheelView.setCurrentItem(0);
        wheelView.addChangingListener(stateListener);
        wheelView.addScrollingListener(scrollListener);
        wheelView.setCyclic(true);
        wheelView.setEnabled(false);
    }

    /**
     * 加载图片数据
     */
    public void loadImages(List<LotteryItem> lotteryItems) {
        showLoading("加载中");
        this.createImageObservable(lotteryItems)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotteryImageLoadSubscriber(this));
    }


    Observable<List<File>> createImageObservable(final List<LotteryItem> lotteryItems) {
        return Observable.create(new LotteryImageDownloader(this, lotteryItems));
    }


    /**
     * Hashes the UTF-8 bytes of s and returns the digest as a lowercase hex string of two
     * characters per byte, 32 in all for MD5; a missing algorithm or charset is rethrown
     * unchecked.
     */
    public static String md5(final String s) {
        final String MD5 = "MD5";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance(MD5);
            digest.update(s.getBytes("UTF-8"));
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder(messageDigest.length * 2);
            for (byte aMessageDigest : messageDigest) {
                // Masking turns the signed byte into 0..255, so a byte of -1 becomes ff, not a
                // negative hex value.
                int b = (0xFF & aMessageDigest);
                // if it is a single digit, make sure it have 0 in front (proper
                // padding)
                if (b < 0x10)
                    hexString.append("0");
                hexString.append(Integer.toHexString(b));
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("Huh, MD5 should be supported?", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Huh, UTF-8 should be supported?", e);
        }
    }


    /**
     * 显示兑换弹窗
     *
     * @param context
     * @param record
     */
    public void showExchangeDialog(Context context, LotteryRecord record) {
        exchangeDialog = new Dialog(context, R.style.Dialog_Style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_lottery_bag, null);
        TextView gameNameView = (TextView) view.findViewById(R.id.game_name);
        EditText roleId = (EditText) view.findViewById(R.id.role_id);
        gameNameView.setText(record.getLotteryItem().getName());
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView exchange = (TextView) view.findViewById(R.id.tv_exchange);
        cancel.setOnClickListener(new CancelClickListener(this));
        exchange.setOnClickListener(new ExchangeClickListener(this, roleId, record));
        exchangeDialog.setContentView(view);
        exchangeDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics metric = new DisplayMetrics();
        exchangeDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        exchangeDialog.getWindow().setLayout(metric.widthPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        exchangeDialog.setCancelable(false);
        exchangeDialog.show();
    }


    /**
     * A giftIndex of -1 hides the prize image; any other value must be a valid index into bitmaps.
     */
    public void showResultDialog(Context context, String content, int giftIndex) {
        successDialog = new Dialog(context, R.style.Dialog_Style);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_success, null);
        TextView dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        ImageView giftView = (ImageView) view.findViewById(R.id.dialog_gift_img);
        giftView.setVisibility(View.VISIBLE);
        TextView dialogContent = (TextView) view.findViewById(R.id.dialog_content);
        TextView confirm = (TextView) view.findViewById(R.id.i_know);
        dialogTitle.setText("温馨提示");
        dialogContent.setText(content);
        confirm.setText("我知道了");
        if (giftIndex != -1) {
            giftView.setVisibility(View.VISIBLE);
            giftView.setImageBitmap(bitmaps.get(giftIndex));
        } else {
            giftView.setVisibility(View.GONE);
        }
        confirm.setOnClickListener(new KnowClickListener(this));
        successDialog.setContentView(view);
        successDialog.setCanceledOnTouchOutside(false);
        DisplayMetrics metric = new DisplayMetrics();
        successDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
        successDialog.getWindow().setLayout(metric.widthPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
        successDialog.setCancelable(false);
        successDialog.show();
    }

    /**
     * 显示抽奖警告弹窗
     *
     * @param context
     */
    public void showWarningDialog(final Context context) {
        if (warningDialog == null) {
            warningDialog = new Dialog(context, R.style.Dialog_Style);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_lottery_warning, null);
            CheckBox warningMark = (CheckBox) view.findViewById(R.id.warning_mark);
            TextView cancel = (TextView) view.findViewById(R.id.cancel);
            TextView confirm = (TextView) view.findViewById(R.id.i_know);
            // The checkbox starts unchecked when the dialog is built, and its listener handles the
            // stored check date.
            warningMark.setChecked(false);
            warningMark.setOnCheckedChangeListener(new CheckTimeCheckedListener(this));
            cancel.setOnClickListener(new LotteryCloseClickListener(this));
            confirm.setOnClickListener(new ResetLotteryClickListener(this));
            warningDialog.setContentView(view);
            warningDialog.setCanceledOnTouchOutside(false);
            DisplayMetrics metric = new DisplayMetrics();
            warningDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metric);
            warningDialog.getWindow().setLayout(metric.widthPixels * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
            warningDialog.setCancelable(false);
            warningDialog.show();
        } else if (!warningDialog.isShowing()) {
            warningDialog.show();
        }
    }


    /**
     * Supplies one fixed-size image view per prize bitmap, sized from the lottery image
     * dimensions; the item count is the bitmap count.
     */
    private class WheelImageAdapter extends WheelAdapter {
        private Context context;

        private List<Bitmap> bitmaps;

        final int imageWidth = LotteryActivity.this.getResources().getDimensionPixelSize(R.dimen.lottery_img_width);
        final int imageHeight = LotteryActivity.this.getResources().getDimensionPixelSize(R.dimen.lottery_img_height);
        final ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(imageWidth, imageHeight);

        public WheelImageAdapter(Context context, List<Bitmap> bitmaps) {
            this.context = context;
            this.bitmaps = new ArrayList<Bitmap>(bitmaps.size());
            // The adapter ends up holding the caller's list itself, not a copy, so later changes
            // to that list are seen by the wheel.
            this.bitmaps = bitmaps;
        }

        @Override
        public int getItemsCount() {
            return bitmaps.size();
        }

        @Override
        public View getItemView(int index, View view, ViewGroup viewGroup) {
            ImageView imageView;
            if (view != null) {
                imageView = (ImageView) view;
            } else {
                imageView = new ImageView(context);
            }
            // 设置图像在ImageView上的样式
            imageView.setLayoutParams(imageParams);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            Bitmap bm = bitmaps.get(index);
            if (bm != null) {
                imageView.setImageBitmap(bm);
            }
            return imageView;
        }

    }

    /**
     * The adapter reads the activity's records field, so when a new page replaces that list,
     * notifyDataSetChanged shows the new rows. The adapter is attached on the first page that has
     * records.
     */
    public void setRecords(LotteryRecordPage page) {
        records = page.getLotteryRecords();
        // The first page creates the adapter, but only attaches it when the page carries a record
        // list; otherwise the empty-gifts view is shown.
        if (recordAdapter == null) {
            recordAdapter = new RecordAdapter();
            if (records != null) {
                receiveGiftList.setAdapter(recordAdapter);
                if (records.size() > 0) {
                    noGiftView.setVisibility(View.GONE);
                } else {
                    noGiftView.setVisibility(View.VISIBLE);
                }
            } else {
                noGiftView.setVisibility(View.VISIBLE);
            }
        } else {
            // A later page attaches the adapter if an earlier page had no list and so left the
            // list view without one.
            if (records != null && receiveGiftList.getAdapter() == null) {
                receiveGiftList.setAdapter(recordAdapter);
            }
            if (records != null && records.size() > 0) {
                noGiftView.setVisibility(View.GONE);
            }
            recordAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Stores the remaining count and shows it. Among the properties, the last one with type 0 sets
     * signPoints; if none matches, the earlier value stays.
     */
    public void setLotteryCount(LotteryCount lotteryCount) {
        remainingTimes = lotteryCount.getLotteryTimes();
        lotteryCountView.setText("剩余次数：" + remainingTimes);
        if (lotteryCount.getProperty().size() > 0) {
            for (int j = 0; j < lotteryCount.getProperty().size(); j++) {
                if (lotteryCount.getProperty().get(j).getPropertyType() == 0) {
                    signPoints = lotteryCount.getProperty().get(j).getValue();
                }
            }
        }
    }

    /**
     * Records the exchange-success event and shows a text-only result dialog, with no prize image.
     */
    public void showProcessing(Flag flag) {
        MobclickAgent.onEvent(this, EventNames.exchangeLotterySuccess);
        showResultDialog(this, "奖品正在快马加鞭的向你赶来，请保持电话畅通喔！", -1);
    }

    public void showExchangeSent(ChannelExchangeGift gift) {
        MobclickAgent.onEvent(this, EventNames.exchangeLotterySuccess);
        successDialog = null;
        showResultDialog(this, "奖品已经发到你的游戏中的邮箱里啦，快去看看吧！", -1);
    }

    /**
     * Only an OK result for request code 1 is handled; the returned record id is sent to
     * confirmLotteryPresenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == recordRequestCode) {
            String recordId = data.getStringExtra("record_id");
            confirmLotteryPresenter.confirmLottery(recordId);
        }
    }

    /**
     * Reads the activity's records field on every call, so replacing that list and notifying is
     * enough to refresh the rows; a null list counts as zero rows.
     */
    class RecordAdapter extends BaseAdapter {
        final LotteryActivity activity = LotteryActivity.this;

        private RecordAdapter() {
        }

        @Override
        public int getCount() {
            return records == null ? 0 : records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LotteryRecord record = records.get(position);
            GiftViewHolder giftViewHolder;
            // New rows inflate the item layout and store a holder in the tag; recycled rows reuse
            // the tag so the views are not looked up again.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_lottery_page, null);
                giftViewHolder = new GiftViewHolder();
                giftViewHolder.giftImage = (CircleImageView) convertView.findViewById(R.id.bag_gift);
                giftViewHolder.nameText = (TextView) convertView.findViewById(R.id.bag_name);
                giftViewHolder.timeText = (TextView) convertView.findViewById(R.id.bag_time);
                giftViewHolder.statusText = (TextView) convertView.findViewById(R.id.bag_status);
                convertView.setTag(giftViewHolder);
            } else {
                giftViewHolder = (GiftViewHolder) convertView.getTag();
            }
            ImageLoader.loadImage(LotteryActivity.this, record.getLotteryItem().getImgUrl(), giftViewHolder.giftImage);
            giftViewHolder.timeText.setText(formatDate(record
                    .getStartTime()) + "至" + formatDate(record.getEndTime()));
            giftViewHolder.nameText.setText("" + record.getLotteryItem().getName());
            int status = record.getStatus();
            // Status 0 means not yet claimed: item type 0 reads as a claim and type 1 as an
            // exchange, and the button stays clickable.
            if (status == 0) {
                giftViewHolder.statusText.setBackgroundResource(R.drawable.selector_main_color_border_button);
                if (record.getLotteryItem().getType() == 0) {
                    giftViewHolder.statusText.setText("领奖");
                } else if (record.getLotteryItem().getType() == 1) {
                    giftViewHolder.statusText.setText("兑换");
                }
                giftViewHolder.statusText.setClickable(true);
            } else if (status == 1) {
                giftViewHolder.statusText.setText("正在发货");
                giftViewHolder.statusText.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                giftViewHolder.statusText.setClickable(false);
            } else if (status == 2) {
                giftViewHolder.statusText.setText("已发货");
                giftViewHolder.statusText.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                giftViewHolder.statusText.setClickable(false);
            } else if (status == 3) {
                giftViewHolder.statusText.setText("已兑换");
                giftViewHolder.statusText.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                giftViewHolder.statusText.setClickable(false);
            } else if (status == 4) {
                giftViewHolder.statusText.setText("缺货");
                giftViewHolder.statusText.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                giftViewHolder.statusText.setClickable(false);
            } else if (status == 5) {
                giftViewHolder.statusText.setText("已过期");
                giftViewHolder.statusText.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                giftViewHolder.statusText.setClickable(false);
            } else if (status == 6) {
                giftViewHolder.statusText.setText("已失效");
                giftViewHolder.statusText.setBackgroundResource(R.drawable.shape_rounded_rectangle_black);
                giftViewHolder.statusText.setClickable(false);
            }
            // Only unclaimed records get a click listener, which receives the adapter and the
            // record.
            if (status == 0) {
                giftViewHolder.statusText.setOnClickListener(new LotteryPrizeClickListener(this, record));
            }
            return convertView;
        }
    }

    /**
     * Parses the leading year-month-day part of str and formats it again, so any trailing time
     * text is dropped; text that cannot be parsed is returned unchanged.
     */
    public static String formatDate(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
        return sdf.format(date);
    }

    /**
     * Caches the four views of a record row, stored as the row's tag by RecordAdapter.
     */
    private class GiftViewHolder {
        public CircleImageView giftImage;
        public TextView nameText;
        public TextView timeText;
        public TextView statusText;
    }


}
