package no.zentevik.android.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes single values in the app's default SharedPreferences. Missing values load as
 * "" (String), false (boolean), -1 (Long) and an empty set.
 */
public class SharedPreferencesUtil {

    private SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void savePreference(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public void savePreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public void savePreference(Context context, String key, Long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public void savePreference(Context context, String key, Set<String> value) {
        getPreferences(context).edit().putStringSet(key, value).apply();
    }

    public String loadString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public boolean loadBoolean(Context context, String key) {
        return getPreferences(context).getBoolean(key, false);
    }

    public Long loadLong(Context context, String key) {
        return getPreferences(context).getLong(key, -1L);
    }

    /**
     * Returns a copy, so the caller may change the set and save it again.
     */
    public Set<String> loadStringSet(Context context, String key) {
        return new HashSet<>(getPreferences(context).getStringSet(key, new HashSet<String>()));
    }

    public void clearPreference(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
