// Stand-in for the AppLovin MAX SDK: a consent-flow error. The stand-in never produces one.
package com.applovin.sdk;

public interface AppLovinCmpError {
    int getCode();

    String getMessage();
}
