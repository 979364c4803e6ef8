// Stand-in for umeng's com.umeng.onlineconfig.OnlineConfigAgent (the online-parameter service is
// not available here): a parameter's value is the Java system property "umeng.online.<key>", or
// else the string under <key> in the app's SharedPreferences file "umeng_online_config"; "" if
// neither is set. This lets a run open, for example, the "xiaoy_remote_game_open" channel gate.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent instance = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return instance;
    }

    /** Would fetch the parameters from the service; here they are always at hand. */
    public void updateOnlineConfig(Context context) {
    }

    public String getConfigParams(Context context, String key) {
        String value = System.getProperty("umeng.online." + key);
        if (value == null) {
            value = context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
        }
        return value;
    }
}
