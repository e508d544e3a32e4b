// Stand-in for the Unity Ads SDK's store API (not served); no ad is shown, so it does nothing.
package com.unity3d.services.store.core.api;

public class Store {
    public static void a(Integer callbackId, String value) {
    }
}
