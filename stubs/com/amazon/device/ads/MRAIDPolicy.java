// Stand-in for the Amazon Publisher Services (APS/DTB) SDK: MRAID policy choice.
package com.amazon.device.ads;

public enum MRAIDPolicy {
    DFP,
    MOPUB,
    CUSTOM,
    NONE
}
