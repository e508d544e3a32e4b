/*
 * Builds an InstallReferrerManager from a Context supplied by an injected provider, asking that
 * provider for the context again on every get() call.
 */
package tr.com.sytavex.common.analytics.installReferrer;

import dagger.internal.Provider;

import android.content.Context;

public final class InstallReferrerManager_Factory implements Provider {
  private final Provider contextProvider;

  private InstallReferrerManager_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InstallReferrerManager get() {
    // Each call constructs a fresh manager, and the cast throws ClassCastException if the raw
    // Provider does not yield a Context.
    return newInstance((Context) contextProvider.get());
  }

  public static InstallReferrerManager_Factory create(Provider contextProvider) {
    return new InstallReferrerManager_Factory(contextProvider);
  }

  public static InstallReferrerManager newInstance(Context context) {
    return new InstallReferrerManager(context);
  }
}
