// Stand-in for an internal class of the InMobi ads SDK (not served): holder of two lambda bodies app.mapping.AppLockMapperLambda runs. No ad ever loads, so
// nothing here runs.
package com.inmobi.media;

public final class ch_2 {
    public static Object a(String value) {
        return null;
    }

    public static Object b(String value) {
        return null;
    }
}
