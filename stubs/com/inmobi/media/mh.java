// Stand-in for an internal class of the InMobi ads SDK (not served): holder of one lambda body app.mapping.AppLockMapperLambda runs. No ad ever loads, so
// nothing here runs.
package com.inmobi.media;

public final class mh {
    public static Object a(nh value) {
        return null;
    }
}
