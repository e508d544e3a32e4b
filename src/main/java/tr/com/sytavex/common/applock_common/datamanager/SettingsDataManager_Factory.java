/*
 * Constructs SettingsDataManager from a Context and an AnimationSettingUpdater, each drawn from
 * its own injected provider when get() runs. The resulting settings manager is itself a dependency
 * of the Mixpanel, experiment and harness factories in this document.
 */
package tr.com.sytavex.common.applock_common.datamanager;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.common.utils.AnimationSettingUpdater;

public final class SettingsDataManager_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider animationSettingUpdaterProvider;

  private SettingsDataManager_Factory(Provider contextProvider,
      Provider animationSettingUpdaterProvider) {
    this.contextProvider = contextProvider;
    this.animationSettingUpdaterProvider = animationSettingUpdaterProvider;
  }

  @Override
  public SettingsDataManager get() {
    // Both casts are unchecked against the raw Provider type, so a mis-bound provider fails here
    // rather than at create().
    return newInstance((Context) contextProvider.get(), (AnimationSettingUpdater) animationSettingUpdaterProvider.get());
  }

  public static SettingsDataManager_Factory create(Provider contextProvider,
      Provider animationSettingUpdaterProvider) {
    return new SettingsDataManager_Factory(contextProvider, animationSettingUpdaterProvider);
  }

  public static SettingsDataManager newInstance(Context context,
      AnimationSettingUpdater animationSettingUpdater) {
    return new SettingsDataManager(context, animationSettingUpdater);
  }
}
