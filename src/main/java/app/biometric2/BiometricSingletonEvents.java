/*
 * Four shared, fieldless AuthEvent instances for enable, disable, cancel and dismiss requests;
 * with no equals override they match only by reference, so callers reuse these constants.
 */
package app.biometric2;

public final class BiometricSingletonEvents implements AuthEvent {
    public static final BiometricSingletonEvents enableRequest = new BiometricSingletonEvents();
    public static final BiometricSingletonEvents disableRequest = new BiometricSingletonEvents();
    public static final BiometricSingletonEvents cancelRequest = new BiometricSingletonEvents();
    public static final BiometricSingletonEvents dismissRequest = new BiometricSingletonEvents();
}
