/*
 * Empty abstract base type whose subtypes FirstLockMode and SecondLockMode each expose a
 * singleton.
 */
package app.lock;

public abstract class LockMode {
}
