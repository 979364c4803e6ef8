/*
 * A fragment that lists the user's saved gift codes in a pull-to-refresh list and redeems a code
 * for a chosen game role. onCreateView injects the two presenters, registers the fragment as the
 * view of both, and then initView starts the first gift load and wires the list, reload and click
 * listeners. The gift presenter reports back through showGifts, showCachedGifts, showError and
 * showEmpty, which fill the adapter or toggle the hint and reload views. showRoles opens the role
 * dialog, and a confirmed role sends saveCode to the exchange presenter; onExchangeSuccess reloads
 * the list and shows a reusable success dialog.
 */
package com.lordalia.xiaoy.remote.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.activity.MyRolesActivity;
import com.lordalia.xiaoy.remote.adapter.SaveCodeAdapter;
import com.lordalia.xiaoy.remote.analytics.EventNames;
import com.lordalia.xiaoy.remote.analytics.PageNames;
import com.lordalia.xiaoy.remote.core.component.ActivityComponent;
import com.lordalia.xiaoy.remote.domain.entity.PhoneUserGameInfo;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.model.CangYiUser;
import com.lordalia.xiaoy.remote.model.CangYiUserInfo;
import com.lordalia.xiaoy.remote.model.GiftList;
import com.lordalia.xiaoy.remote.model.MtUser;
import com.lordalia.xiaoy.remote.model.User;
import com.lordalia.xiaoy.remote.presenter.GiftExchangePresenter;
import com.lordalia.xiaoy.remote.presenter.GiftsPresenter;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerView;
import com.lordalia.xiaoy.remote.refresh.recyclerview.LRecyclerViewAdapter;
import com.lordalia.xiaoy.remote.refresh.view.ArrowRefreshHeader;
import com.lordalia.xiaoy.remote.refresh.view.SimpleViewSwitcher;
import com.lordalia.xiaoy.remote.utils.Logger;
import com.lordalia.xiaoy.remote.view.ContextView;
import com.lordalia.xiaoy.remote.view.GiftBagView;
import com.lordalia.xiaoy.remote.widget.DividerItemDecoration;
import com.lordalia.xiaoy.remote.widget.GapView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

/**
 * 礼包列表页面
 */
public class SaveCodeFragment extends BaseFragment implements GiftBagView, ContextView {

    private LRecyclerView recyclerView;

    /**
     * The plain adapter holds the data, and the wrapper is what the list displays, so refreshes
     * are announced through headerAdapter.notifyDataSetChanged.
     */
    private SaveCodeAdapter adapter;
    private LRecyclerViewAdapter headerAdapter;

    /**
     * Null until injection in onCreateView, so no presenter call may come before it.
     */
    @Inject
    public GiftsPresenter giftPresenter;

    @Inject
    public GiftExchangePresenter exchangePresenter;

    /**
     * Built on the first successful exchange and reused afterwards, so it keeps the context of
     * that first call.
     */
    Dialog successDialog;

    /**
     * The code to redeem; RoleActionListener reads it when a role is confirmed, and it stays null
     * until setSaveCode is called.
     */
    private String saveCode;

    /**
     * Shown for an empty list, or for an error when no list has been loaded yet.
     */
    private TextView errorHint;
    private LinearLayout reloadView;
    private Button reloadButton;
    private TextView reloadText;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout params from the XML are not applied.
        View view = inflater.inflate(R.layout.fragment_save_code, null);

        // Injection must come before setView, because both presenter fields are null until this
        // line runs.
        getHostComponent(ActivityComponent.class).inject(this);
        giftPresenter.setView(this);
        exchangePresenter.setView(this);
        // Runs after both setView calls, because it starts a load whose results come back through
        // this fragment's show methods.
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so analytics counts only the time this page is in the
        // foreground.
        MobclickAgent.onPageStart(PageNames.pageGiftStorageStart);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PageNames.pageGiftStorageEnd);
    }


    private void initView(View view) {
        // Starts the first fetch; results arrive later through showGifts, showCachedGifts,
        // showError or showEmpty.
        giftPresenter.loadGifts();


        recyclerView = (LRecyclerView) view.findViewById(R.id.save_code_recyclerView);
        errorHint = (TextView) view.findViewById(R.id.save_errorhint);
        reloadView = (LinearLayout) view.findViewById(R.id.save_code_reload_view);
        reloadButton = (Button) view.findViewById(R.id.btnReload);
        reloadText = (TextView) view.findViewById(R.id.tvReload);


        adapter = new SaveCodeAdapter(context);

        headerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.information_item_divider));

        ArrowRefreshHeader header = new ArrowRefreshHeader(context);
        recyclerView.setRefreshHeader(new GapView(getContext()));
        header.setProgressStyle(-1);

        // Uses reflection to reach the header's private progress view and tint its spinner; any
        // failure is printed and the default drawable is kept.
        try {

            Class<?> aClass = Class.forName("com.github.jdsjlzx.view.ArrowRefreshHeader");
            Field field = aClass.getDeclaredField("mProgressBar");
            field.setAccessible(true);

            SimpleViewSwitcher switcher = (SimpleViewSwitcher) field.get(header);

            // Expects the switcher's first child to be a ProgressBar; any other type fails the
            // cast and ends in the catch.
            ProgressBar itemView = (ProgressBar) switcher.getChildAt(0);

            // Wrapping through DrawableCompat lets the tint list apply on platform versions
            // without native drawable tinting.
            Drawable wrap = DrawableCompat.wrap(itemView.getIndeterminateDrawable());
            DrawableCompat.setTintList(wrap, ColorStateList.valueOf(Color.parseColor("#7dc142")));
            itemView.setIndeterminateDrawable(wrap);

            switcher.setView(itemView);

        } catch (Exception e) {
            e.printStackTrace();
        }
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow1);
        recyclerView.setAdapter(headerAdapter);

        // Each listener gets this fragment, so it can call back into the fragment's presenters and
        // methods.
        adapter.setOnGiftClickListener(new SaveCodeItemListener(this));

        recyclerView.setOnRefreshListener(
                new SaveCodeRefreshListener(this));
        reloadButton.setOnClickListener(new SaveCodeReloadListener(this));

    }

    /**
     * Only read by showEmpty, which ends the pull-to-refresh when this is true.
     */
    boolean loadingMore = false;

    /**
     * Emits once after 2400 ms and hands the tick to SaveCodeTimerAction; with no scheduler given,
     * RxJava's timer emits on its computation scheduler, not the main thread.
     */
    final void startDelayedTask() {
        //延迟2400ms后执行
        Observable.timer(2400, TimeUnit.MILLISECONDS)
                .subscribe(new SaveCodeTimerAction(this));
    }

    public String getSaveCode() {
        return saveCode;
    }

    public void setSaveCode(String saveCode) {
        this.saveCode = saveCode;
    }

    /**
     * An inner class, so it can reach exchangePresenter and saveCode from the fragment.
     */
    private class RoleActionListener implements RoleChooseDialog.RoleChooseListener {

        @Override
        public void onRoleConfirmed(PhoneUserGameInfo mCurGame) {
            User user = null;
            // App id "1" builds an MtUser and "2" a CangYiUser wrapping a CangYiUserInfo, both
            // taking the role id as userID; any other id leaves user null and still calls
            // exchange.
            if (mCurGame.getAppId().equals("1")) {
                user = new MtUser();
                ((MtUser) user).userID = mCurGame.getRoleId();
            } else if (mCurGame.getAppId().equals("2")) {
                user = new CangYiUser();
                CangYiUserInfo userInfo = new CangYiUserInfo();
                userInfo.userID = mCurGame.getRoleId();
                ((CangYiUser) user).UserInfo = userInfo;
            }
            MobclickAgent.onEvent(context, EventNames.exchangeAutomatic);
            SaveCodeFragment.this.exchangePresenter.exchange(user, getSaveCode(), null);
        }

        @Override
        public void onBindRole(Context context) {
            MobclickAgent.onEvent(context, EventNames.bindGameId);
            Intent intent = new Intent(getContext(), MyRolesActivity.class);
            startActivity(intent);
            // Closes the shared static dialog and clears it, so the next showRoleDialog starts
            // fresh; this expects the dialog to be set.
            RoleChooseDialog.dialog.dismiss();
            RoleChooseDialog.dialog = null;
        }
    }

    @Override
    public void onExchangeSuccess() {
        MobclickAgent.onEvent(context, EventNames.exchangeAutomaticSuccess);
        // Reloads at once, so the list reflects the redeemed code.
        giftPresenter.loadGifts();  //立即更新一下礼包列表
        showSuccessDialog(getContext());
    }

    @Override
    public void showMessage(String hint) {
        Toast.makeText(context, hint, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showGifts(GiftList giftList) {
        // An empty list clears the adapter and shows a fixed hint; a non-empty list hides the hint
        // and replaces the adapter's data.
        if (giftList.gifts.size() == 0) {
            errorHint.setVisibility(View.VISIBLE);
            this.adapter.clearGifts();
            errorHint.setText("您未领取任何红包");
        } else {
            Logger.log("publishGiftList", giftList.gifts.size() + "");
            errorHint.setVisibility(View.GONE);
            this.adapter.setGiftList(giftList);
            headerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showRoles(UserGameRoles giftData) {
        RoleChooseDialog.showRoleDialog(getContext(), giftData.getPhoneUserGameInfo());
        RoleChooseDialog roleChooseDialog = new RoleChooseDialog();
        roleChooseDialog.setListener(new RoleActionListener());
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        // The hint text changes only while no list has ever been set; if a list is loaded, the
        // error appears just as a toast and the old list stays.
        if (this.adapter.getGiftList() == null) {
            errorHint.setVisibility(View.VISIBLE);
            errorHint.setText(msg);
        }
    }

    @Override
    public void showCachedGifts(GiftList giftList) {
        // A null cache changes nothing, so the hint and list keep their current state.
        if (giftList != null) {
            errorHint.setVisibility(View.GONE);
            this.adapter.setGiftList(giftList);
            headerAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void showEmpty(boolean visi) {
        if (loadingMore) recyclerView.refreshComplete(20);

        // True shows the reload panel with the error_data text; false hides it.
        if (visi) {
            reloadText.setText(R.string.error_data);
            reloadView.setVisibility(View.VISIBLE);
        } else {
            reloadView.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both presenters when the fragment is destroyed.
        giftPresenter.detach();
        exchangePresenter.unsubscribe();
    }

    /**
     * 显示成功领取时的dialog
     */
    public void showSuccessDialog(final Context context) {
        // The first call builds and shows the dialog; later calls only reshow it when hidden, so
        // repeated successes never stack dialogs.
        if (successDialog == null) {
            successDialog = new Dialog(context, R.style.Dialog_Style);
            View successView = LayoutInflater.from(context).inflate(R.layout.dialog_exchange_success, null);
            TextView textView = (TextView) successView.findViewById(R.id.i_know);
            textView.setOnClickListener(new SaveCodeDismissListener(this));
            successDialog.setContentView(successView);
            successDialog.setCanceledOnTouchOutside(true);
            DisplayMetrics dm = new DisplayMetrics();
            // 获取屏幕信息
            successDialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Example: a 1080 px wide screen gives 1080 * 6 / 7 = 925 px after integer division.
            int mScreenWidth = dm.widthPixels;
            // 设置宽度
            successDialog.getWindow().setLayout(mScreenWidth * 6 / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
            successDialog.setCancelable(true);
            successDialog.show();
        } else if (!successDialog.isShowing()) {
            successDialog.show();
        }
    }

}
