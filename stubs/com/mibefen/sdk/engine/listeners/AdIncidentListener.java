// Stand-in for the ad-quality SDK (public API under com.mibefen.sdk): callback for incidents on a watched ad.
package com.mibefen.sdk.engine.listeners;

public interface AdIncidentListener {
    void onAdIncident(AdIncidentInfo info);
}
