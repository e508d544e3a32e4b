// Stand-in for the InMobi SDK entry class (ad SDK, not rebuilt): its posted init result. The
// stand-in SDK serves no ads; the listener hears the result it is handed.
package com.inmobi.sdk;

public class InMobiSdk {
    public static void b(SdkInitializationListener listener, String error) {
        if (listener != null) {
            listener.onInitializationComplete(error == null ? null : new Error(error));
        }
    }
}
