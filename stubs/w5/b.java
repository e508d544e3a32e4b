/*
 * Stand-in for the analytics tracking client that the cleaner's module-click logging reaches under
 * the obfuscated package w5 (an analytics SDK that is not served here). It records nothing.
 */
package w5;

public final class b {
    /** The client's shared state object; nothing reads it. */
    public static final Object a = new Object();
}
