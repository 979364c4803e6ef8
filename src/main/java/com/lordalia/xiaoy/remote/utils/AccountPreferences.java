/*
 * Writes the account string into the app's default shared preferences.
 */
package com.lordalia.xiaoy.remote.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AccountPreferences {

  private static SharedPreferences getPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static void saveAccount(Context ctx,String account){
    // commit() writes synchronously, so the value is on disk when the method returns; a null
    // account is stored as an absent string.
    getPreferences(ctx).edit().putString("account",account).commit();
  }

}
