// Stand-in for an internal class of the InMobi ads SDK (not served): its local ad-data store. No ad
// ever loads, so it holds nothing.
package com.inmobi.media;

public class N2_2 {
}
