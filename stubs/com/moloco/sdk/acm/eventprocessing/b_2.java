// Stand-in for the Moloco ads SDK's switch table (not served): maps a metrics event kind's
// ordinal to 1 (count) or 2 (timer).
package com.moloco.sdk.acm.eventprocessing;

public final class b_2 {
    public static final int[] $SwitchMap$com$moloco$sdk$acm$db$d_2 = {1, 2};

    private b_2() {
    }
}
