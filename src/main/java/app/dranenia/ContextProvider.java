package app.dranenia;

/**
 * Injector role of WelcomeActivity in the activity component (case 0 of ActivityInjector). The
 * injection itself is done inline there, so the interface declares no method; the component
 * object implements it so the cast succeeds.
 */
public interface ContextProvider {
}
