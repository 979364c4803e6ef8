/*
 * Hosts the gift-bag screen: a pager of gift fragments, a tab header, and a bottom dialog for
 * redeeming a gift code for a chosen game. onCreate injects two presenters, binds the views,
 * registers itself as their view and starts loading the game list. The list arrives in showGames
 * and is shared with the exchange dialog through gameItems and selectedGame. The pager starts with
 * one GiftBagFragment; onResume appends a SaveCodeFragment once the user is logged in. A
 * successful exchange logs an analytics event and shows a confirmation dialog.
 */
package com.lordalia.xiaoy.remote.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.data.utils.DebugLog;
import com.lordalia.xiaoy.remote.fragment.BaseFragment;
import com.lordalia.xiaoy.remote.fragment.GiftBagFragment;
import com.lordalia.xiaoy.remote.fragment.SaveCodeFragment;
import com.lordalia.xiaoy.remote.model.GameItem;
import com.lordalia.xiaoy.remote.presenter.GameListPresenter;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;
import com.lordalia.xiaoy.remote.utils.DensityUtils;
import com.lordalia.xiaoy.remote.utils.DeviceUtil;
import com.lordalia.xiaoy.remote.view.BaseView;
import com.lordalia.xiaoy.remote.view.GiftBagView;
import com.lordalia.xiaoy.remote.widget.LazyViewPager;
import com.lordalia.xiaoy.remote.widget.nicespinner.NiceSpinner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RobGiftBagActivity extends BaseActivity implements View.OnClickListener, GiftBagView,BaseView {

    private LinearLayout titleBar;
    private Space titleSpace;

    private LazyViewPager viewPager;
    /**
     * Backing list for GiftPagerAdapter. It only grows: one page at start, two after login.
     */
    private List<BaseFragment> fragments;

    private ImageView backButton, redPoint;
    private TextView robGiftText, saveCodeText, exchangeText;
    /**
     * Underline under the tabs; initViews sets its left margin once.
     */
    ImageView tabLine;


    public
    @Inject
    GiftExchangePresenter giftCodePresenter;

    public
    @Inject
    GameListPresenter giftBagPresenter; // 获取可兑换游戏列表
    /**
     * Each dialog is built on first use and then reused, so its views and listeners are created
     * only once.
     */
    Dialog exchangeDialog, successDialog;
    NiceSpinner gameSpinner;

    /**
     * Game preselected for an exchange. It is set to the first game whenever the spinner is filled
     * with a nonempty list and stays null until then.
     */
    GameItem selectedGame;
    List<GameItem> gameItems;

    int screenWidth;

    /**
     * Read from the "hasNew" intent extra, default false; it only decides whether the red point is
     * shown.
     */
    private boolean hasNew;

    int currentTab;

    /**
     * Created in onResume the first time a logged-in user is seen, and kept so the contains check
     * stops it being added twice.
     */
    private SaveCodeFragment saveCodeFragment;

    GiftPagerAdapter pagerAdapter;

    @Bind(R.id.ll_gift_title_logined)
    LinearLayout ll_gift_title_logined;
    @Bind(R.id.tv_gift_title_not_logined)
    TextView tv_gift_title_not_logined;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        setContentView(R.layout.activity_rob_gift_bag);
        getComponent().inject(this);
        ButterKnife.bind(this);
        giftCodePresenter.setView(this);
        giftBagPresenter.setView(this);
        giftBagPresenter.loadGameList(); // 获取要兑换的游戏列表
        hasNew = getIntent().getBooleanExtra("hasNew", false);
        initViews();
        initPager();
    }


    private void initViews() {
        titleBar = (LinearLayout) findViewById(R.id.ll_title_bar);
        titleSpace = (Space) findViewById(R.id.space);

        backButton = (ImageView) findViewById(R.id.rob_back);
        redPoint = (ImageView) findViewById(R.id.red_point);
        robGiftText = (TextView) findViewById(R.id.tv_rob_gift);
        saveCodeText = (TextView) findViewById(R.id.tv_save_code);
        exchangeText = (TextView) findViewById(R.id.exchange_gift);
        tabLine = (ImageView) findViewById(R.id.tab_line);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabLine.getLayoutParams();
        // A quarter of the screen width plus 45 px, in integer math: on a 1080 px screen, 1080 * 1
        // / 4 + 45 = 315.
        layoutParams.leftMargin = DeviceUtil.getScreenWidth(this) * 1 / 4 + 45;

        viewPager = (LazyViewPager) findViewById(R.id.viewpager_content);

        backButton.setOnClickListener(this);
        robGiftText.setOnClickListener(this);
        saveCodeText.setOnClickListener(this);
        exchangeText.setOnClickListener(this);

        if (hasNew) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }

        adjustTitleBar(titleBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exchange_gift:
                // Logged-out users are sent to LoginActivity with request code 1. On return,
                // onResume adds the saved-code page if the user is now logged in.
                if(isUserLoggedIn()) {
                    showExchangeDialog(this);
                } else {
                    startActivityForResult(new Intent(this, LoginActivity.class), 1);
                }
                break;
            case R.id.rob_back:
                this.finish();
                break;
            case R.id.tv_rob_gift:
                // Tab 0 is the gift list. Tab 1 is the saved-code page, which exists only after
                // onResume has added it for a logged-in user.
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_save_code:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    /**
     * Only the first page is created here; onResume may append the second and notify the adapter.
     */
    private void initPager() {

        screenWidth = DeviceUtil.getScreenWidth(this);

        fragments = new ArrayList<>();
        GiftBagFragment robGiftFragment = new GiftBagFragment();
        fragments.add(robGiftFragment);

        pagerAdapter = new GiftPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new RobPageChangeListener(this));
    }

    @Override
    public void showGames(List<GameItem> gameItems) {
        this.gameItems = gameItems;
        DebugLog.error("gameItems-->" + gameItems.size());
        if (exchangeDialog != null && exchangeDialog.isShowing()) {
            gameSpinner.setItems(gameItems);
            if (gameItems.size() > 0) {
                selectedGame = gameItems.get(0);
            }
            gameSpinner.setOnItemClickListener(new RobGameItemClickListener(this, gameItems));
        }
    }


    @Override
    public void onExchangeSuccess() {
        // Logs the manual-exchange success event to Umeng before showing the confirmation.
        MobclickAgent.onEvent(this, EventNames.exchangeManualSuccess);
        showSuccessDialog(this);
    }

    @Override
    public void showMessage(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * The first call builds the dialog, wires the cancel and submit listeners to the two input
     * fields, and shows it full width at the bottom of the screen. Later calls reuse it and fill
     * the spinner only when a list has arrived but nothing is selected yet, so an existing
     * selection is kept.
     */
    public void showExchangeDialog(final Context context) {
        if (exchangeDialog == null) {
            exchangeDialog = new Dialog(context, R.style.Dialog_Style);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_exchange_gift, null);

            gameSpinner = (NiceSpinner) view.findViewById(R.id.sp_game);
            EditText roleIdEdit = (EditText) view.findViewById(R.id.role_id);
            EditText giftCodeEdit = (EditText) view.findViewById(R.id.gift_bag_code);
            TextView cancelText = (TextView) view.findViewById(R.id.tv_cancel);
            TextView submitText = (TextView) view.findViewById(R.id.tv_exchange);

            cancelText.setOnClickListener(new RobDialogDismissListener(this));
            submitText.setOnClickListener(new RobGiftSubmitListener(this, roleIdEdit, giftCodeEdit, context));

            exchangeDialog.setContentView(view);
            exchangeDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = exchangeDialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            dialogWindow.setGravity(Gravity.BOTTOM);
            // Full display width in pixels; the height is set to wrap the content below.
            int dialogWidth = metrics.widthPixels;

            // If no list has loaded yet, the spinner stays empty here; showGames fills it
            // if the list arrives while the dialog is open.
            if (gameItems != null) {
                gameSpinner.setItems(gameItems);
                if (gameItems.size() > 0) {
                    selectedGame = gameItems.get(0);
                }
                gameSpinner.setOnItemClickListener(new RobGiftBagItemClickListener(this));
            }

            dialogWindow.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
            exchangeDialog.setCancelable(true);
            exchangeDialog.show();
        } else {
            // A null selectedGame means the list was not there when the dialog was built, so the
            // spinner is filled now.
            if (gameItems != null && selectedGame == null) {
                gameSpinner.setItems(gameItems);
                if (gameItems.size() > 0) {
                    selectedGame = gameItems.get(0);
                }
                gameSpinner.setOnItemClickListener(new RobGiftBagItemClickListener(this));
            }
            if (!exchangeDialog.isShowing()) {
                exchangeDialog.show();
            }
        }
    }


    /**
     * Built once and then reused; each call shows it only if it is not already showing.
     */
    public void showSuccessDialog(Context context) {
        if (successDialog == null) {
            successDialog = new Dialog(context, R.style.Dialog_Style);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.dialog_exchange_success, null);
            TextView confirmText = (TextView) view.findViewById(R.id.i_know);
            confirmText.setOnClickListener(new RobGiftBagConfirmListener(this));

            successDialog.setContentView(view);
            successDialog.setCanceledOnTouchOutside(true);
            Window dialogWindow = successDialog.getWindow();
            DisplayMetrics metrics = new DisplayMetrics();
            dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int dialogWidth = metrics.widthPixels;
            // Six sevenths of the width, in integer math: on a 1080 px display, 1080 * 6 = 6480,
            // and 6480 / 7 = 925 px.
            dialogWindow.setLayout(dialogWidth * 6 / 7, WindowManager.LayoutParams.WRAP_CONTENT);
            successDialog.setCancelable(true);
            successDialog.show();
        } else {
            if (!successDialog.isShowing()) {
                successDialog.show();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

        // Runs on every resume, including the return from LoginActivity. The null-or-missing check
        // keeps the saved-code page from being added twice. Once it is added, the logged-in header
        // and tab line are shown and the plain title is hidden; nothing here hides them again.
        if(isUserLoggedIn() && (saveCodeFragment == null || !fragments.contains(saveCodeFragment))) {
            saveCodeFragment = new SaveCodeFragment();
            fragments.add(saveCodeFragment);

            // The adapter reads fragments directly, so it must be told that the page count
            // changed.
            if(pagerAdapter != null) {
                pagerAdapter.notifyDataSetChanged();
            }
            ll_gift_title_logined.setVisibility(View.VISIBLE);
            tabLine.setVisibility(View.VISIBLE);
            tv_gift_title_not_logined.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters were handed this activity in onCreate and are released here.
        giftCodePresenter.unsubscribe();
        giftBagPresenter.detachView();
    }

    /**
     * Below API level 21 the title bar is fixed at 40 dp and the spacer is hidden; on newer
     * versions the layout stays as inflated.
     */
    private void adjustTitleBar(LinearLayout titleBar) {
        if (Build.VERSION.SDK_INT < 21) {
            ViewGroup.LayoutParams layoutParams = titleBar.getLayoutParams();
            layoutParams.height = DensityUtils.dp2px(this, 40.0F);
            titleBar.setLayoutParams(layoutParams);

            titleSpace.setVisibility(View.GONE);
        }
    }

    /**
     * Serves pages straight from fragments, so getCount grows when onResume appends the saved-code
     * page.
     */
    class GiftPagerAdapter extends FragmentPagerAdapter {

        public GiftPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

}
