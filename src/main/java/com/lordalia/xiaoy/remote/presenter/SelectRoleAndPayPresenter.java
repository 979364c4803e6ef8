/*
 * Drives the role-selection and payment screen. It loads the user's game roles page by page, binds
 * a chosen role, creates an order through OrderCase, submits a pre-order to the payment library
 * and polls the order status. Results return to the attached SelectRoleAndPayActivity through
 * inner subscribers and the OrderQueryCallback and PrePayCallback objects, so attachView must come
 * before any call. The trade numbers and sign are package-visible fields that queryOrder reads.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.text.TextUtils;

import com.lordalia.paylib.net.Api;
import com.lordalia.xiaoy.remote.activity.SelectRoleAndPayActivity;
import com.lordalia.xiaoy.remote.domain.entity.Flag;
import com.lordalia.xiaoy.remote.domain.entity.UserGameRoles;
import com.lordalia.xiaoy.remote.domain.entity.pay.Order;
import com.lordalia.xiaoy.remote.domain.interactor.OrderCase;
import com.lordalia.xiaoy.remote.domain.interactor.TwoKeyFlagUseCase;
import com.lordalia.xiaoy.remote.domain.interactor.UseCase;
import com.lordalia.xiaoy.remote.domain.interactor.GetUserGameRoles;
import com.lordalia.xiaoy.remote.utils.HashUtil;
import com.lordalia.xiaoy.remote.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Subscriber;

/**
 * 购买表
 */
public class SelectRoleAndPayPresenter {
    private GetUserGameRoles rolesCase;

    private TwoKeyFlagUseCase boundRoleCase;

    private OrderCase orderCase;

    @Inject
    public SelectRoleAndPayPresenter(@Named("roleList") UseCase rolesCase, @Named("boundRole") UseCase boundRoleCase, @Named("getOrderCase") UseCase orderCase) {
        // Each named binding must have the concrete type cast to here, or construction fails with
        // ClassCastException.
        this.rolesCase = (GetUserGameRoles) rolesCase;
        this.boundRoleCase = (TwoKeyFlagUseCase) boundRoleCase;
        this.orderCase = (OrderCase) orderCase;
    }

    SelectRoleAndPayActivity activity;

    /**
     * Set to true once an order request has started; read through isCreatingOrder.
     */
    boolean paying = false;

    public boolean isCreatingOrder() {
        return paying;
    }

    public void attachView(SelectRoleAndPayActivity activity) {
        this.activity = activity;
    }

    public void loadRoles(String appId, String currentPage, String pageSize) {
        rolesCase.setAppId(appId);
        rolesCase.setCurrentPage(currentPage);
        rolesCase.setPageSize(pageSize);
        rolesCase.execute(new RoleListSubscriber());
    }

    String outTradeNo = "";

    String xiaoyTradeNo = "";

    String sign = "";

    /**
     * Only read in this class: scheduleQuery posts a retry while the count is at most 100.
     */
    int retryCount = 0;
    public void queryOrder() {
        // TextUtils.isEmpty treats null and empty strings alike, so with the initial values no
        // request is sent.
        if (TextUtils.isEmpty(outTradeNo) || TextUtils.isEmpty(xiaoyTradeNo))
            return;
        Map<String, String> query = new HashMap<>();
        query.put("outType", "1");
        query.put("corpId", "YOUR_CORP_ID");
        query.put("appId", "YOUR_APP_ID");
        query.put("xiaoyTradeNo", xiaoyTradeNo);
        query.put("outTradeNo", outTradeNo);
        query.put("sign", sign);
        Api.getInstance(activity).queryOrderResult(query, new OrderQueryCallback(this));
    }

    final void scheduleQuery() {
        // From a count of 101 upward nothing is posted; otherwise the retry task runs after 3000
        // ms on the window's decor view, which is the UI thread.
        if (retryCount <= 100)
            activity.getWindow().getDecorView().postDelayed(new QueryRetryTask(this), 3000L);
    }

    public void createOrder(String orderId, String payType) {
        activity.showLoadingDialog();
        Logger.getInstance().log("即将构建订单  shopItemId -->" + orderId + "  gameRoleId-->" + payType);
        orderCase.setOrderId(orderId);
        orderCase.setPayType(payType);
        orderCase.execute(new CreateOrderSubscriber(this));
        // The flag is set once execute has been called, not when the order succeeds.
        paying = true;
    }

    public void bindRole(String targetId, String flagValue) {
        activity.showLoading("加载中");
        boundRoleCase.setTargetId(targetId);
        boundRoleCase.setFlagValue(flagValue);
        boundRoleCase.execute(new BindRoleSubscriber());
    }

    private final class BindRoleSubscriber extends Subscriber {
        public void handleBindResult(Flag result) {
            // A failed result with a null message gives no feedback beyond closing the loading
            // dialog.
            if (result.getFlag().equals("success")) {
                activity.onBindSuccess(result);
            } else if (result.getMsg() != null)
                activity.showMessage(result.getMsg());
        }

        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            // Errors only close the dialog; nothing is shown to the user.
            activity.dismissLoadingDialog();
        }

        @Override
        public void onNext(Object o) {
            handleBindResult((Flag) o);
        }
    }

    private final class RoleListSubscriber extends Subscriber {
        public void handleRoles(UserGameRoles roleList) {
            if (roleList.getFlag().equals("success")) {
                activity.setErrorVisible(false);
                activity.showRoles(roleList);
            } else {
                activity.setErrorVisible(true);
            }
        }

        @Override
        public void onCompleted() {
            activity.dismissLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
            activity.dismissLoadingDialog();
            activity.setErrorVisible(true);
        }

        @Override
        public void onNext(Object o) {
            handleRoles((UserGameRoles) o);
        }
    }

    void submitPreOrder(Order order) {
        Map<String, String> payParams = new HashMap<>();
        payParams.put("payChannel", "37");
        payParams.put("corpId", "YOUR_CORP_ID");
        payParams.put("appId", "YOUR_APP_ID");
        payParams.put("outTradeNo", order.getOrderInfo().getOutTradeNo());
        payParams.put("totalFee", String.valueOf(order.getOrderInfo().getMoney()));
        payParams.put("appChannel", "xiaoy");
        payParams.put("notifyUrl", "http://pay.example/wshouyou-phone/phoneShopItemAction_callBack");
        payParams.put("sign", "");
        // The nonce is not put into payParams; it goes to PrePayCallback alongside the request.
        String nonce = generateNonce();
        // A new random UUID on each call, so two submissions of the same order carry different
        // transID values.
        payParams.put("transID", UUID.randomUUID().toString());

        try {
            // If encoding fails, the body key is left out; every Java platform must support UTF-8.
            payParams.put("body", URLEncoder.encode(order.getOrderInfo().getDesc(), "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        payParams.put("attach", "");
        Api.getInstance(activity).createPreOrder(payParams, new PrePayCallback(this, nonce));
    }

    /**
     * Appends name=value& for each pair in list order, then key= and the API key, hashes the
     * platform default-charset bytes and upper-cases the result. For example, pairs [a,1],[b,2]
     * hash a=1&b=2&key= followed by the key. The given order is kept, so another order gives
     * another signature.
     */
    String signParams(List<String[]> nonNullDataArray) {
        StringBuilder preSign = new StringBuilder();
        for (String[] item : nonNullDataArray) {
            preSign.append(item[0]).append('=').append(item[1]).append('&');
        }
        preSign.append("key=").append("YOUR_API_KEY");
        byte[] hashBase = preSign.toString().getBytes();
        String signature = HashUtil.hash(hashBase).toUpperCase();
        Logger.getInstance().log("sign  " + signature);
        return signature;
    }

    private String generateNonce() {
        // Sixteen bytes from SecureRandom, passed through HashUtil.hash to give a string nonce.
        byte[] hashBase = new byte[16];
        new SecureRandom().nextBytes(hashBase);
        String nonce = HashUtil.hash(hashBase);
        return nonce;
    }

    final long currentTimeSeconds() {
        // Whole seconds since the epoch; integer division drops the milliseconds, so 1999 ms gives
        // 1.
        return System.currentTimeMillis() / 1000;
    }
}
