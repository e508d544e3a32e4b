// Stand-in for the RevenueCat purchases SDK: what configure() is given. Only kept.
package com.revenuecat.purchases;

import android.content.Context;

public class PurchasesConfiguration {
    private final String apiKey;
    private final String appUserID;
    private final boolean showInAppMessagesAutomatically;

    private PurchasesConfiguration(Builder builder) {
        this.apiKey = builder.apiKey;
        this.appUserID = builder.appUserID;
        this.showInAppMessagesAutomatically = builder.showInAppMessagesAutomatically;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getAppUserID() {
        return appUserID;
    }

    public static class Builder {
        private final String apiKey;
        private String appUserID;
        private boolean showInAppMessagesAutomatically = true;

        public Builder(Context context, String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder appUserID(String appUserID) {
            this.appUserID = appUserID;
            return this;
        }

        public Builder showInAppMessagesAutomatically(boolean show) {
            this.showInAppMessagesAutomatically = show;
            return this;
        }

        public PurchasesConfiguration build() {
            return new PurchasesConfiguration(this);
        }
    }
}
