// Stand-in for the InMobi SDK's init listener (ad SDK, not rebuilt): told when init finishes.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    void onInitializationComplete(Error error);
}
