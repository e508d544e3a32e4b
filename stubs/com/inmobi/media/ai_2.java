// Stand-in for an internal class of the InMobi ads SDK (not served): holder of one lambda body app.mapping.AppLockMapperLambda runs. No ad ever loads, so
// nothing here runs.
package com.inmobi.media;

public final class ai_2 {
    public static Object a(N2_2 store) {
        return null;
    }
}
