package injectors;

/**
 * Injector role of one fragment in the fragment component. The injection itself is done inline by its caller, so the interface declares no method;
 * the component object implements it so the caller's cast succeeds.
 */
public interface DarkModeSelectFragment_GeneratedInjector {
}
