/*
 * Static helpers box int, long and boolean values; boxInt and boxLong allocate a new object on
 * each call, while boxBoolean autoboxes the value.
 */
package app.coroutine;

import client.plugins.c_2;

public abstract class Boxes {

    public static final c_2 current = new c_2(null, null, null, 26);
    public static c_2 cached;

    public static final Integer boxInt(int i) {
        return new Integer(i);
    }

    public static final Long boxLong(long j) {
        return new Long(j);
    }

    public static final Boolean boxBoolean(boolean z) {
        return z;
    }
}
