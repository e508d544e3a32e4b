// Stand-in for an internal class of the Moloco ads SDK (not served): the metrics recorder. It
// records nothing remote.
package com.moloco.sdk.acm.recorder;

import com.moloco.sdk.acm.h_2;

public class c_2 {
    public void a(h_2 event) {
    }
}
