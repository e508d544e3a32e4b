package com.sytavex.zalvetro.features.add_usage_limit.presentation.dialog;

/**
 * Whatever generatedComponent() returns must implement this, or inject() fails its cast.
 */
public interface AddEditBLockedAppsDialog_GeneratedInjector {
  void injectAddEditBLockedAppsDialog(AddEditBLockedAppsDialog addEditBLockedAppsDialog);
}
