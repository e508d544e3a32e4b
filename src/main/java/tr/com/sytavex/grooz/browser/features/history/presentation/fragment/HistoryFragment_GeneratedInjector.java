/*
 * Injection entry point that a component implements to fill a HistoryFragment's members.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

public interface HistoryFragment_GeneratedInjector {
  void injectHistoryFragment(HistoryFragment historyFragment);
}
