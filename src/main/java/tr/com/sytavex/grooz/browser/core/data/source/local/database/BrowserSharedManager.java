package tr.com.sytavex.grooz.browser.core.data.source.local.database;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The browser's settings in a private SharedPreferences file: the search engine and whether
 * cache, cookies and history are cleared.
 */
public class BrowserSharedManager {

    private static final String PREFERENCES_NAME = "BrowserSharedManager";
    public static final String SEARCH_ENGINE = "SEARCH_ENGINE";
    public static final String IS_CLEAR_CACHE = "IS_CLEAR_CACHE";
    public static final String IS_CLEAR_COOKIES = "IS_CLEAR_COOKIES";
    public static final String IS_CLEAR_HISTORY = "IS_CLEAR_HISTORY";

    private final Context context;
    private final SharedPreferences preferences;

    public BrowserSharedManager(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    /** Reads as "google" until an engine has been chosen. */
    public String getSearchEngine() {
        return preferences.getString(SEARCH_ENGINE, "google");
    }

    public void setSearchEngine(String searchEngine) {
        preferences.edit().putString(SEARCH_ENGINE, searchEngine).apply();
    }

    public boolean isClearCache() {
        return preferences.getBoolean(IS_CLEAR_CACHE, false);
    }

    public void setClearCache(boolean clearCache) {
        preferences.edit().putBoolean(IS_CLEAR_CACHE, clearCache).apply();
    }

    public boolean isClearCookies() {
        return preferences.getBoolean(IS_CLEAR_COOKIES, false);
    }

    public void setClearCookies(boolean clearCookies) {
        preferences.edit().putBoolean(IS_CLEAR_COOKIES, clearCookies).apply();
    }

    public boolean isClearHistory() {
        return preferences.getBoolean(IS_CLEAR_HISTORY, false);
    }

    public void setClearHistory(boolean clearHistory) {
        preferences.edit().putBoolean(IS_CLEAR_HISTORY, clearHistory).apply();
    }
}
