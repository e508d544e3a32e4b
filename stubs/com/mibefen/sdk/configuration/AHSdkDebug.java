// Stand-in for the ad-quality SDK (public API under com.mibefen.sdk): debug switch of the configuration. Only kept.
package com.mibefen.sdk.configuration;

public class AHSdkDebug {
    private final boolean enabled;

    public AHSdkDebug(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
