/*
 * Connects a library ClientDeamo interface to Android services. A login ticket is kept in the
 * default SharedPreferences under "LOGIN_STS". A forced logout is announced as a broadcast, and
 * certificate data is passed through from CertificateStore.
 */
package com.lordalia.xiaoy.remote.data.utils;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.lordalia.xiaoy.remote.data.net.certificate.CertificateStore;
import com.valrevo.cas.jdk.ClientDeamo;

import java.util.List;

import javax.inject.Inject;

public class CasClientDeamo implements ClientDeamo {
    private Context context;

    @Inject
    public CasClientDeamo(Context applicationContext) {
        context = applicationContext;
    }

    /**
     * Any receiver registered for the action "login_message_disable" gets this broadcast. The
     * Intent carries no extras.
     */
    @Override
    public void kickOut() {
        Intent intent = new Intent();
        intent.setAction("login_message_disable");
        context.sendBroadcast(intent);
    }

    /**
     * The log lines show only whether the ticket is empty, never its value. apply() updates the
     * in-memory preferences at once and writes to disk in the background, so a following
     * getLoginSTS already sees the new value.
     */
    @Override
    public void saveLoginSTS(String sts) {
        DebugLog.error("Context-->" + context);
        DebugLog.error("saveLoginSTS-->" + (TextUtils.isEmpty(sts) ? "empty" : "present"));
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("LOGIN_STS", sts).apply();
    }

    /**
     * Returns the stored ticket, or the default given here when nothing has been saved under
     * "LOGIN_STS".
     */
    @Override
    public String getLoginSTS(){
        String login_sts = PreferenceManager.getDefaultSharedPreferences(context).getString("LOGIN_STS", "");
        DebugLog.error("Context-->" + context + "--login_sts-->" + (TextUtils.isEmpty(login_sts) ? "empty" : "present"));
        return login_sts;
    }
    @Override
    public List<byte[]> getCertificatesData() {
        return CertificateStore.getCertificates();
    }

}
