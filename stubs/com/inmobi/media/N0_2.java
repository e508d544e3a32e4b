// Stand-in for an internal class of the InMobi ads SDK (not served). No ad ever loads, so it
// carries nothing.
package com.inmobi.media;

public class N0_2 {
}
