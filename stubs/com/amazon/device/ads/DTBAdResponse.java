// Stand-in for the Amazon Publisher Services (APS/DTB) SDK: a bid response. The stand-in never produces one.
package com.amazon.device.ads;

public class DTBAdResponse {
    protected DTBAdResponse() {
    }
}
