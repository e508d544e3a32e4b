/*
 * Stateless LockMode singleton; compare with INSTANCE to detect this mode.
 */
package app.lock;

public final class FirstLockMode extends LockMode {
    public static final FirstLockMode INSTANCE = new FirstLockMode();

}
