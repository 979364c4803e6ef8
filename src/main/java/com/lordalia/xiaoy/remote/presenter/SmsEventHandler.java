/*
 * Turns SMS SDK error events into handler messages. When the event data is a Throwable whose
 * message is JSON containing both "detail" and "status", the detail text is posted to the
 * presenter's handler as a message with what 0. Other events, and errors whose message is not such
 * JSON, produce nothing beyond a printed stack trace.
 */
package com.lordalia.xiaoy.remote.presenter;

import android.os.Message;

import org.json.JSONException;
import org.json.JSONObject;

import cn.smssdk.EventHandler;

class SmsEventHandler extends EventHandler {
    final LoginPresenter presenter;

    SmsEventHandler(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        super.afterEvent(event, result, data);
        if (data instanceof Throwable) {
            Throwable throwable = (Throwable) data;

            try {
                JSONObject object = new JSONObject(throwable.getMessage());
                if (object.has("detail") && object.has("status")) {
                    String status = object.optString("status");
                    String msg = object.optString("detail");
                    Message message = presenter.handler.obtainMessage();
                    message.what = 0;
                    message.obj = msg;
                    presenter.handler.sendMessage(message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
