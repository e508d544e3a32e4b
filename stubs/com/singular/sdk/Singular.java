// Stand-in for the Singular attribution SDK: the static entry point. Nothing is sent anywhere: init succeeds, the user id, global
// properties and FCM token are kept in memory, and events/ad revenue are only counted in memory
// (readable by tests through recordedEventNames()).
package com.singular.sdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Singular {
    private static boolean initialized;
    private static String customUserId;
    private static String fcmDeviceToken;
    private static final Map<String, String> globalProperties = new HashMap<>();
    private static final List<String> events = new ArrayList<>();

    private Singular() {
    }

    public static synchronized boolean init(Context context, SingularConfig config) {
        initialized = true;
        return true;
    }

    public static synchronized void setCustomUserId(String userId) {
        customUserId = userId;
    }

    public static synchronized void unsetCustomUserId() {
        customUserId = null;
    }

    public static synchronized boolean setGlobalProperty(String key, String value,
            boolean overrideExisting) {
        if (!overrideExisting && globalProperties.containsKey(key)) {
            return false;
        }
        globalProperties.put(key, value);
        return true;
    }

    public static synchronized void unsetGlobalProperty(String key) {
        globalProperties.remove(key);
    }

    public static synchronized void setFCMDeviceToken(String token) {
        fcmDeviceToken = token;
    }

    public static synchronized void adRevenue(SingularAdData adData) {
        events.add("__ADMON_USER_LEVEL_REVENUE__");
    }

    public static synchronized boolean event(String name) {
        events.add(name);
        return initialized;
    }

    public static synchronized boolean event(String name, Object... args) {
        events.add(name);
        return initialized;
    }

    public static synchronized boolean event(String name, Map<String, Object> args) {
        events.add(name);
        return initialized;
    }

    /** For tests: the names of the events recorded so far. */
    public static synchronized List<String> recordedEventNames() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
