/*
 * Second stateless LockMode singleton, told apart from FirstLockMode only by its type.
 */
package app.lock;

public final class SecondLockMode extends LockMode {
    public static final SecondLockMode INSTANCE = new SecondLockMode();

}
