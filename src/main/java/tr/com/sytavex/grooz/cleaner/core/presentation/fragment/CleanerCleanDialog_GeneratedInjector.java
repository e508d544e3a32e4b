package tr.com.sytavex.grooz.cleaner.core.presentation.fragment;

/**
 * Injector role of CleanerCleanDialog in the fragment component. Hilt_CleanerCleanDialog injects the fields inline, so the
 * interface declares no method; the component object implements it so the cast succeeds.
 */
public interface CleanerCleanDialog_GeneratedInjector {
}
