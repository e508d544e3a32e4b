// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): initialization outcome.
package com.appharbr.sdk.engine.listeners;

import com.appharbr.sdk.engine.InitializationFailureReason;

public interface OnAppHarbrInitializationCompleteListener {
    void onSuccess();

    void onFailure(InitializationFailureReason reason);
}
