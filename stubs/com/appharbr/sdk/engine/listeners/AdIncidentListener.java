// Stand-in for the ad-quality SDK (public API under com.appharbr.sdk): callback for incidents on a watched ad.
package com.appharbr.sdk.engine.listeners;

public interface AdIncidentListener {
    void onAdIncident(AdIncidentInfo info);
}
