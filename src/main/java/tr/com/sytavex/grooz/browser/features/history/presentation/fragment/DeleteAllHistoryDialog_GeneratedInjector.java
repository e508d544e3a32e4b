/*
 * Injection entry point that a component implements to fill a DeleteAllHistoryDialog's members.
 */
package tr.com.sytavex.grooz.browser.features.history.presentation.fragment;

public interface DeleteAllHistoryDialog_GeneratedInjector {
  void injectDeleteAllHistoryDialog(DeleteAllHistoryDialog deleteAllHistoryDialog);
}
