// Stand-in for the ad-quality SDK (public API under com.mibefen.sdk): the form an ad's data
// comes in.
package com.mibefen.sdk.engine.adformat;

public enum AdDataType {
    JSON,
    HTML,
    VAST,
    OTHER
}
