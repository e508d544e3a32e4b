/*
 * Stand-in for the analytics tracking client that the cleaner's module-click logging reaches under
 * the obfuscated package w5 (an analytics SDK that is not served here). It records nothing.
 */
package w5;

public final class a {
    private static final Object INSTANCE = new Object();

    /** The client for the given instance name (null = default); always the same inert object. */
    public static Object a(String instanceName) {
        return INSTANCE;
    }
}
