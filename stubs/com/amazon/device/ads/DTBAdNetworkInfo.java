// Stand-in for the Amazon Publisher Services (APS/DTB) SDK: which mediation network the bid is for.
package com.amazon.device.ads;

import com.amazon.aps.ads.model.ApsAdNetwork;

public class DTBAdNetworkInfo {
    private final ApsAdNetwork network;

    public DTBAdNetworkInfo(ApsAdNetwork network) {
        this.network = network;
    }

    public ApsAdNetwork getAdNetwork() {
        return network;
    }
}
