// Stand-in for an internal class of the InMobi ads SDK (not served): holder of one lambda body app.mapping.AppLockMapperLambda runs. No ad ever loads, so
// nothing here runs.
package com.inmobi.media;

public final class z7_2 {
    public static Object a(xi_2 value) {
        return null;
    }
}
