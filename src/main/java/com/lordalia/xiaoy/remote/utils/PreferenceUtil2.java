package com.lordalia.xiaoy.remote.utils;

import android.content.Context;

/**
 * The voice-chat switch (on unless turned off in Settings) and the update version the user
 * dismissed, kept through PreferenceUtil.
 */
public class PreferenceUtil2 {

    private static final String KEY_VOICE = "voice_switch";
    private static final String KEY_UPDATED_VERSION = "updated_version";

    public static boolean isVoiceEnabled(Context context) {
        return PreferenceUtil.getInstance(context).getValue(KEY_VOICE, true);
    }

    public static void setVoiceEnabled(Context context, boolean enabled) {
        PreferenceUtil.getInstance(context).put(KEY_VOICE, enabled);
    }

    public static void markUpdated(Context context, String version) {
        PreferenceUtil.getInstance(context).put(KEY_UPDATED_VERSION, version == null ? "" : version);
    }
}
