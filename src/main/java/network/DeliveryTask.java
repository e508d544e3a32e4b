/*
 * Packages a listener and an HttpResult as a Runnable, so the hand-off runs on whichever thread
 * executes it. taskType, fixed at construction, picks the static call: 0 goes to
 * NGSDKHttpClient.d, and any other value goes to NGSDKHttpClient.c, each receiving the same
 * listener and result.
 */
package network;

import com.smaato.sdk.ng.network.NGSDKHttpClient;

public final class DeliveryTask implements Runnable {
    public final int taskType;
    public final NGSDKHttpClient.Listener listener;
    public final HttpResult response;

    public DeliveryTask(NGSDKHttpClient.Listener listener, HttpResult httpResult, int taskType) {
        this.taskType = taskType;
        this.listener = listener;
        this.response = httpResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int taskType = this.taskType;
        HttpResult httpResult = this.response;
        NGSDKHttpClient.Listener listener = this.listener;
        switch (taskType) {
            case 0:
                NGSDKHttpClient.d(listener, httpResult);
                return;
            default:
                NGSDKHttpClient.c(listener, httpResult);
                return;
        }
    }
}
