/*
 * Receives a Play Billing purchases query result and hands it, with the stored handler and
 * callback, to one of two static Ah_2 methods. Mode 0 routes to Ah_2.b and every other mode routes
 * to Ah_2.a. The list is passed on exactly as received.
 */
package app.dispatch6;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.inmobi.media.Ah_2;

import java.util.List;

import lambdas.ObjectFunction;

public final class PurchasesResponseDispatcher implements PurchasesResponseListener {
    public final int mode;
    public final Ah_2 handler;
    public final ObjectFunction callback;

    /**
     * Mode comes first here, unlike the sibling dispatchers, which take it last.
     */
    public PurchasesResponseDispatcher(int mode, Ah_2 handler, ObjectFunction callback) {
        this.mode = mode;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        switch (mode) {
            case 0:
                Ah_2.b(handler, callback, billingResult, list);
                break;
            default:
                Ah_2.a(handler, callback, billingResult, list);
                break;
        }
    }
}
