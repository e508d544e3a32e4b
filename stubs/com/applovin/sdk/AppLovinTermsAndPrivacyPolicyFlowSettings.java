// Stand-in for the AppLovin MAX SDK: the privacy-policy and terms links. Only kept.
package com.applovin.sdk;

import android.net.Uri;

public final class AppLovinTermsAndPrivacyPolicyFlowSettings {
    private Uri privacyPolicyUri;
    private Uri termsOfServiceUri;

    AppLovinTermsAndPrivacyPolicyFlowSettings() {
    }

    public Uri getPrivacyPolicyUri() {
        return privacyPolicyUri;
    }

    public void setPrivacyPolicyUri(Uri uri) {
        this.privacyPolicyUri = uri;
    }

    public Uri getTermsOfServiceUri() {
        return termsOfServiceUri;
    }

    public void setTermsOfServiceUri(Uri uri) {
        this.termsOfServiceUri = uri;
    }
}
