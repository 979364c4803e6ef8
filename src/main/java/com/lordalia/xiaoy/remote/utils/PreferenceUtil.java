/*
 * Singleton wrapper over the "PREFERENCE_XIAOY" preferences file, with one shared editor. It
 * offers untyped get and put that choose the storage type from the value's class, and a typed
 * getValue. It also has static helpers for the voice switch and the dismissed update version.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences工具类
 */

public class PreferenceUtil {

    private static PreferenceUtil instance;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    /**
     * If opening the preferences throws, the exception is swallowed and both fields stay null.
     */
    private PreferenceUtil(Context context) {
        if (preferences == null || editor == null) {
            try {
                preferences = context.getSharedPreferences("PREFERENCE_XIAOY", Context.MODE_PRIVATE);
                editor = preferences.edit();
            } catch (Exception e) {

            }
        }
    }

    public static PreferenceUtil getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtil(context);
        }
        return instance;
    }

    /**
     * value must be non-null because getClass() is called on it; classes other than String,
     * Integer, Boolean, Float and Long store nothing, though apply() still runs.
     */
    public void put(String key, Object value) {
        Class<? extends Object> clazz = value.getClass();
        String simpleName = clazz.getSimpleName();
        if ("String".equals(simpleName)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(simpleName)) {
            editor.putInt(key, (int) value);
        } else if ("Boolean".equals(simpleName)) {
            editor.putBoolean(key, (boolean) value);
        } else if ("Float".equals(simpleName)) {
            editor.putFloat(key, (float) value);
        } else if ("Long".equals(simpleName)) {
            editor.putLong(key, (long) value);
        }
        // apply() updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 此方法慎用
     */
    public Object get(String key, Object value) {
        Object result = null;
        // A null default reads the key as a String with null default; a default of another
        // supported class reads that type, and an unsupported class returns null.
        if (value == null) {
            result = preferences.getString(key, null);
        } else {
            Class<?> clazz = value.getClass();
            String simpleName = clazz.getSimpleName();
            if ("String".equals(simpleName)) {
                result = preferences.getString(key, (String) value);
            } else if ("Integer".equals(simpleName)) {
                result = preferences.getInt(key, (int) value);
            } else if ("Boolean".equals(simpleName)) {
                result = preferences.getBoolean(key, (boolean) value);
            } else if ("Float".equals(simpleName)) {
                result = preferences.getFloat(key, (float) value);
            } else if ("Long".equals(simpleName)) {
                result = preferences.getLong(key, (long) value);
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(String key, T value) {
        Object result = null;
        if (value != null) {
            if (value instanceof String) {
                result = preferences.getString(key, (String) value);
            } else if (value instanceof Integer) {
                result = preferences.getInt(key, (int) value);
            } else if (value instanceof Boolean) {
                result = preferences.getBoolean(key, (boolean) value);
            } else if (value instanceof Float) {
                result = preferences.getFloat(key, (float) value);
            } else if (value instanceof Long) {
                result = preferences.getLong(key, (long) value);
            }
        }
        return (T) result;
    }

    private static final String KEY_VOICE = "voice_switch";
    private static final String KEY_UPDATED_VERSION = "updated_version";

    /** The voice-chat switch: on unless turned off in Settings. */
    public static boolean isVoiceEnabled(Context context) {
        // Returns true when nothing has been stored under the key.
        return PreferenceUtil.getInstance(context).getValue(KEY_VOICE, true);
    }

    public static void setVoiceEnabled(Context context, boolean enabled) {
        PreferenceUtil.getInstance(context).put(KEY_VOICE, enabled);
    }

    /** The update version the user dismissed. */
    public static void markUpdated(Context context, String version) {
        // Null is stored as "" so put never receives a null value.
        PreferenceUtil.getInstance(context).put(KEY_UPDATED_VERSION, version == null ? "" : version);
    }
}
