// Stand-in for the AppLovin MAX SDK: a load/display error (code and message).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();
}
