/*
 * Checks the payment status string returned by an order query. A paid order sets the activity
 * result to -1, which is Activity.RESULT_OK, and finishes the activity. Every other outcome,
 * including failure, error, empty text or unparsable JSON, asks the presenter to schedule another
 * query.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.text.TextUtils;

import com.lordalia.paylib.net.TaskCallback;
import com.lordalia.xiaoy.remote.utils.Logger;

import org.json.JSONObject;

class OrderQueryCallback implements TaskCallback {
    final SelectRoleAndPayPresenter presenter;

    OrderQueryCallback(SelectRoleAndPayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFail(Object o) {
        handleQueryFailure((String) o);
    }

    @Override
    public void onSuccess(Object o) {
        handleQueryResult((String) o);
    }

    public void handleQueryResult(String orderDetail) {
        if (!TextUtils.isEmpty(orderDetail))
            try {
                JSONObject res = new JSONObject(orderDetail);
                // status 请求结果  payStatus 订单状态
                String status = res.optString("status");
                // optString yields an empty string for a missing key, so a missing field counts as
                // unpaid.
                String payStatus = res.optString("payStatus");
                // Example: status 0 with payStatus 10 counts as paid; status 0 with payStatus 1
                // schedules another query.
                if (status.equals("0") && (payStatus.equals("2") || payStatus.equals("10"))) {
                    Logger.getInstance().log("支付成功了!!");
                    presenter.activity.setResult(-1);
                    presenter.activity.finish();
                } else {
                    presenter.scheduleQuery();
                }
            } catch (Exception e) {
                presenter.scheduleQuery();
            }
        else
            presenter.scheduleQuery();
    }

    public void handleQueryFailure(String msg) {
        presenter.scheduleQuery();
    }

    @Override
    public void onError(int status) {
        presenter.scheduleQuery();
    }
}
