package notification;

/**
 * Injector role of one service in the service component. The injection itself is done inline by its caller, so the interface declares no method;
 * the component object implements it so the caller's cast succeeds.
 */
public interface NotificationServiceInjector {
}
