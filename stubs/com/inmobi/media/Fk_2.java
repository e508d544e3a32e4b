// Stand-in for an internal class of the InMobi ads SDK (not served): a value its ad callbacks pass
// on. No ad ever loads, so it carries nothing.
package com.inmobi.media;

public class Fk_2 {
}
