// Stand-in for the Unity Ads SDK's SdkProperties (ad SDK, not served): the posted hand-over of an
// initialization failure to a listener.
package com.unity3d.services.core.properties;

import com.unity3d.ads.InitializationListener;

public final class SdkProperties {
    public static void d(InitializationListener listener, int error, String message) {
        listener.onInitializationFailed(error, message);
    }
}
