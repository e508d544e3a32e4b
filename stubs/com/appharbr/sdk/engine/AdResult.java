// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): what getInterstitialResult() answers; the callers read its state.
package com.appharbr.sdk.engine;

public class AdResult {
    private final AdStateResult adStateResult;

    public AdResult(AdStateResult adStateResult) {
        this.adStateResult = adStateResult;
    }

    public AdStateResult getAdStateResult() {
        return adStateResult;
    }
}
