/*
 * Shows purchasable items over a background image, with a network-error panel that can be retried.
 * onCreate injects PayPresenter, binds the views and starts loading the items. showPayList fills
 * the list and finishUnlessLogin shows the error panel; both clear the retrying flag and dismiss
 * the loading dialog. onBuyCheck then opens SelectRoleAndPayActivity for the pending item or
 * refuses, and onActivityResult reports a successful payment.
 */
package com.lordalia.xiaoy.remote.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lordalia.xiaoy.remote.R;
import com.lordalia.xiaoy.remote.adapter.PayAdapter;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayItem;
import com.lordalia.xiaoy.remote.domain.entity.pay.PayListInfo;
import com.lordalia.xiaoy.remote.fragment.NetErrorFragment;
import com.lordalia.xiaoy.remote.presenter.PayPresenter;
import com.lordalia.xiaoy.remote.utils.ActivityUtils;

import javax.inject.Inject;

public class PayActivity extends BaseActivity implements View.OnClickListener, NetErrorFragment.RetryListener {

    @Bind(R.id.iv_background)
    ImageView iv_background;
    @Bind(R.id.rv_pay_items)
    RecyclerView rv_pay_items;
    @Bind(R.id.iv_back)
    ImageView iv_back;
    @Bind(R.id.fl_net_error_container)
    FrameLayout fl_net_error_container;

    private PayAdapter.OnItemClickListener itemListener = new PayItemClickListener(this);
    @Inject
    PayPresenter presenter;
    private NetErrorFragment netErrorFragment;
    public static int requestCodePay = 0x1001;
    /**
     * Holds the item awaiting the buy-limit check; this class only reads and clears it and never
     * assigns a new one.
     */
    PayItem pendingItem;
    /**
     * Guards onRetryClick so that repeated taps during a reload start only one presenter load.
     */
    boolean retrying = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setup(this);
        // Injection must come before initView, because initView calls the presenter.
        getComponent().inject(this);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        iv_back.setOnClickListener(this);
        presenter.setActivity(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_pay_items.setLayoutManager(linearLayoutManager);
        showLoadingDialog();
        presenter.loadPayItems();
    }

    /**
     * The error fragment is added to its container on the first failure and only shown again
     * afterwards, so repeated failures reuse one fragment instance.
     */
    public void finishUnlessLogin() {
        retrying = false;
        dismissLoadingDialog();
        fl_net_error_container.setVisibility(View.VISIBLE);
        if(netErrorFragment == null){
            netErrorFragment = NetErrorFragment.newInstance();
            netErrorFragment.setRetryListener(this);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_net_error_container,netErrorFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(netErrorFragment).commit();
        }
    }

    /**
     * Hides the error panel only if an earlier failure created it, then replaces any previous
     * adapter with a new one built from this result.
     */
    public void showPayList(PayListInfo info) {
        if(netErrorFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(netErrorFragment).commit();
            fl_net_error_container.setVisibility(View.INVISIBLE);
        }
        retrying = false;
        dismissLoadingDialog();
        Glide.with(this).load(info.getBgImg()).asBitmap().into(new PayBackgroundTarget(this));
        PayAdapter payAdapter = new PayAdapter(this, info);
        payAdapter.setItemClickListener(itemListener);
        rv_pay_items.setAdapter(payAdapter);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    // buyLimit is true when the pending item may still be bought
    public void onBuyCheck(boolean buyLimit){
        // Does nothing when no item is pending. The item is cleared in both branches, so a later
        // check cannot reuse it. IDs are sent as strings, e.g. an app ID of 12 becomes "12".
        if(pendingItem != null){
            if(buyLimit) {
                Intent intent = new Intent(this,SelectRoleAndPayActivity.class);
                intent.putExtra("gameId", "" + pendingItem.getAppId());
                intent.putExtra("shopItemId", "" + pendingItem.getShopItemId());
                startActivityForResult(intent, requestCodePay);
            } else {
                showMessage("今天您不能再买啦");
            }
            pendingItem = null;
        }
    }

    /**
     * Clearing pendingItem makes a later onBuyCheck call do nothing until another item is set.
     */
    public void unregisterLoginReceiver() {
        showMessage("网络不佳,请点击重试");
        pendingItem = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not compared, so any child activity that finishes with RESULT_OK
        // shows the success message.
        if(resultCode == RESULT_OK){
            showMessage("支付成功");
        }
    }



    @Override
    public void onRetryClick(View v) {
        if(!retrying) {
            showLoadingDialog();
            presenter.loadPayItems();
            retrying = true;
        }
    }
}
