// Stand-in for a queued request of the Smaato ad SDK's HTTP client (not served).
package com.smaato.sdk.ng.network;

public class PendingRequest {
}
