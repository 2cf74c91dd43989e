package com.example.udaochengpeiche.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.udaochengpeiche.MyApp;

/**
 * Stored settings and user data, as strings, in the application's SharedPreferences.
 */
public class SharedPreferenceUtil {

    private static final String SP_NAME = "udaochengpeiche";

    private static SharedPreferences getSp() {
        // MyApp.mContext must be set before the first call.
        return MyApp.mContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void SaveData(String key, String value) {
        // apply() stores asynchronously, and getStringData sees the new value at once.
        getSp().edit().putString(key, value).apply();
    }

    /**
     * Stores the number as its text, so getStringData reads it back ("2").
     */
    public static void SaveData(String key, int value) {
        SaveData(key, String.valueOf(value));
    }

    /**
     * The stored value, or "" when nothing is stored under the key.
     */
    public static String getStringData(String key) {
        return getSp().getString(key, "");
    }
}
