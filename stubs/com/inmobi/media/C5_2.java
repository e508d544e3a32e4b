// Stand-in for an internal class of the InMobi ads SDK (not served): a value one of its merged
// callbacks is handed. No ad ever loads, so it holds nothing.
package com.inmobi.media;

public class C5_2 {
}
