// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): debug switch of the configuration. Only kept.
package com.appharbr.sdk.configuration;

public class AHSdkDebug {
    private final boolean enabled;

    public AHSdkDebug(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
