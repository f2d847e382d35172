package com.obrelia.clovergo.data.utils;

import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps the data layer's settings ("Device_ID", "Profiled", ...) in the app's SharedPreferences,
 * which PreferenceUtilMembersInjector assigns after construction.
 */
@Singleton
public class PreferenceUtil {

    SharedPreferences sharedPreferences;

    @Inject
    public PreferenceUtil() {
    }

    /**
     * @return the stored value, or null when the key is absent
     */
    public String getStringValue(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void saveString(String key, String value) {
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * @return the stored value, or false when the key is absent
     */
    public boolean getBooleanValue(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    public void remove(String key) {
        sharedPreferences.edit().remove(key).commit();
    }

    public void clearAll() {
        sharedPreferences.edit().clear().commit();
    }
}
