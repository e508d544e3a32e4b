package app.injection;

/**
 * The App's injector role of the singleton component. BaseAppLockApplication.onCreate does the
 * member injection itself, so the interface declares no method.
 */
public interface AppGeneratedInjector {
}
