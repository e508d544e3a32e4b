// Stand-in for an internal class of the InMobi ads SDK (not served): the owner of a view click that
// Mm_2 handles. No ad ever loads, so it carries nothing.
package com.inmobi.media;

public class Nm {
}
