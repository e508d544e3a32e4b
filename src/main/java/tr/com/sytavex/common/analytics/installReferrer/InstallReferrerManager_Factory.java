package tr.com.sytavex.common.analytics.installReferrer;

import inject.Provider2;

import android.content.Context;

/**
 * Builds a new InstallReferrerManager on every get(). The Context is fetched from its provider at
 * that moment, not when the factory is created.
 */
public final class InstallReferrerManager_Factory implements Provider2 {
  private final Provider2 contextProvider;

  private InstallReferrerManager_Factory(Provider2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerManager get() {
    return newInstance((Context) contextProvider.get());
  }

  public static InstallReferrerManager_Factory create(Provider2 contextProvider) {
    return new InstallReferrerManager_Factory(contextProvider);
  }

  public static InstallReferrerManager newInstance(Context context) {
    return new InstallReferrerManager(context);
  }
}
