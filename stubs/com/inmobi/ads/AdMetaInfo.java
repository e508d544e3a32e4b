// Stand-in for the InMobi ads SDK (not served): the meta data of a loaded ad. No ad ever loads.
package com.inmobi.ads;

public class AdMetaInfo {
}
