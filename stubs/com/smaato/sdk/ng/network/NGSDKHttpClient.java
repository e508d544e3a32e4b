// Stand-in for the Smaato ad SDK's HTTP client (not served): it sends nothing.
package com.smaato.sdk.ng.network;

public class NGSDKHttpClient {
    public static void b(PendingRequest request) {
    }
}
