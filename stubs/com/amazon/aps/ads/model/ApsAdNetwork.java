// Stand-in for the Amazon Publisher Services (APS/DTB) SDK: the mediation network a bid request is made for.
package com.amazon.aps.ads.model;

public enum ApsAdNetwork {
    MAX,
    ADMOB,
    OTHER
}
