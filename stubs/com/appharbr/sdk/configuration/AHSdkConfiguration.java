// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): the configuration initialize() is given (app key, debug). Only kept.
package com.appharbr.sdk.configuration;

public class AHSdkConfiguration {
    private final String appKey;
    private final AHSdkDebug debug;

    private AHSdkConfiguration(String appKey, AHSdkDebug debug) {
        this.appKey = appKey;
        this.debug = debug;
    }

    public String getAppKey() {
        return appKey;
    }

    public AHSdkDebug getDebug() {
        return debug;
    }

    public static class Builder {
        private final String appKey;
        private AHSdkDebug debug = new AHSdkDebug(false);

        public Builder(String appKey) {
            this.appKey = appKey;
        }

        public Builder withDebugConfig(AHSdkDebug debug) {
            this.debug = debug;
            return this;
        }

        public AHSdkConfiguration build() {
            return new AHSdkConfiguration(appKey, debug);
        }
    }
}
