/*
 * Injects a CommonParams object through the application component and gives it the request
 * headers. The values stored in PreferenceUtil under "User-Agent" and "HEAD" are used when both
 * are present. Otherwise the header map from ApiContext is passed instead. All of this happens in
 * onCreate.
 */
package com.lordalia.xiaoy.remote.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.lordalia.paylib.net.ApiContext;
import com.lordalia.xiaoy.remote.Yremote2Application;
import com.lordalia.xiaoy.remote.data.net.CommonParams;
import com.lordalia.xiaoy.remote.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class GetGpuInfoActivity extends BaseActivity {
    @Inject
    CommonParams apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because apiService stays null until then.
        Yremote2Application.getApp().getApplicationComponent().inject(this);
        // Missing preferences read as "" through the default value. The cast expects a String to
        // be stored under each key.
        String userAgent = (String) PreferenceUtil.getInstance(this).get("User-Agent", "");
        String head = (String) PreferenceUtil.getInstance(this).get("HEAD", "");
        // The stored headers are used only when both are non-empty. If either is missing, the
        // default headers from ApiContext are used instead.
        if (TextUtils.isEmpty(userAgent) || TextUtils.isEmpty(head)) {
            Map<String, String> params = ApiContext.getInstance(this).getHeaders();
            apiService.setParams(params);
        } else {
            // The map holds exactly two entries, keyed "User-Agent" and "HEAD", with the stored
            // values.
            Map<String, String> params = new HashMap<>();
            params.put("User-Agent", userAgent);
            params.put("HEAD", head);
            apiService.setParams(params);
        }
    }
}
