// Stand-in for an internal class of the InMobi ads SDK (not served): a value its ad callbacks pass
// on, and the holder of the lambda bodies app.mapping.AppLockMapperLambda runs. No ad ever loads,
// so it carries nothing.
package com.inmobi.media;

public class xi_2 {
    public static Object a(Fi_2 value) {
        return null;
    }

    public static Object b(Fi_2 value) {
        return null;
    }

    public static Object c(Fi_2 value) {
        return null;
    }

    public static Object a(org.json.JSONObject json) {
        return null;
    }
}
