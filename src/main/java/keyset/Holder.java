/*
 * Holds a single shared instance, reachable through INSTANCE.
 */
package keyset;

public final class Holder {

        public static final Holder INSTANCE = new Holder();
 }
