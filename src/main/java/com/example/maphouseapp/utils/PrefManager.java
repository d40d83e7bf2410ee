/*
 * Wraps the private "maphouse_prefs" preferences file. Every call reads or writes the single
 * boolean key straight through SharedPreferences, so separate PrefManager instances see the same
 * value.
 */
package com.example.maphouseapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Launch flags kept in SharedPreferences. A fresh install has no value stored, so it counts as the
 * first launch until setFirstTimeLaunch(false) is called.
 */
public class PrefManager {
    private static final String PREF_NAME = "maphouse_prefs";
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";

    private final SharedPreferences pref;

    public PrefManager(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setFirstTimeLaunch(boolean isFirstTime) {
        // apply() writes to disk in the background but updates the in-memory value at once, so an
        // isFirstTimeLaunch call straight afterwards returns the new value.
        pref.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply();
    }

    public boolean isFirstTimeLaunch() {
        return pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }
}
