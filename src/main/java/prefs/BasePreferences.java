package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * One SharedPreferences store, read and written by a string resource id (the key is the string's
 * value) or by a key built at run time.
 */
public class BasePreferences {
    protected Context context;
    protected SharedPreferences preferences;

    public BasePreferences(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getKey(int resId) {
        return context.getString(resId);
    }

    public boolean getBoolean(int resId, boolean defValue) {
        return getBooleanByKey(getKey(resId), defValue);
    }

    public void putBoolean(int resId, boolean value) {
        putBooleanByKey(getKey(resId), value);
    }

    public int getInt(int resId, int defValue) {
        return getIntByKey(getKey(resId), defValue);
    }

    public void putInt(int resId, int value) {
        putIntByKey(getKey(resId), value);
    }

    public long getLong(int resId, long defValue) {
        return getLongByKey(getKey(resId), defValue);
    }

    public void putLong(int resId, long value) {
        putLongByKey(getKey(resId), value);
    }

    public float getFloat(int resId, float defValue) {
        return preferences.getFloat(getKey(resId), defValue);
    }

    public String getString(int resId, String defValue) {
        return getStringByKey(getKey(resId), defValue);
    }

    public void putString(int resId, String value) {
        putStringByKey(getKey(resId), value);
    }

    public boolean getBooleanByKey(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBooleanByKey(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public int getIntByKey(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void putIntByKey(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public long getLongByKey(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    public void putLongByKey(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public String getStringByKey(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putStringByKey(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
