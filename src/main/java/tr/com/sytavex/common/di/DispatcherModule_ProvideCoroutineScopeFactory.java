/*
 * Supplies a CoroutineScope from DispatcherModule.INSTANCE and fails fast on a null result. The
 * factory keeps no state, so create returns one shared instance rather than a new one per call.
 */
package tr.com.sytavex.common.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class DispatcherModule_ProvideCoroutineScopeFactory implements Provider {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static DispatcherModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    CoroutineScope scope = DispatcherModule.INSTANCE.provideCoroutineScope();
    Preconditions.checkNotNullFromProvides(scope);
    return scope;
  }

  public static final class InstanceHolder {
    /**
     * Built once, when InstanceHolder is first loaded by a create call.
     */
    static final DispatcherModule_ProvideCoroutineScopeFactory INSTANCE = new DispatcherModule_ProvideCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
