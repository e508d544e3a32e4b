/*
 * Supplies the main CoroutineDispatcher from DispatcherModule.INSTANCE and throws if the module
 * returns null. create returns the one instance held in InstanceHolder, since a stateless factory
 * needs no copies, and each get call still delegates to the module.
 */
package tr.com.sytavex.common.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherModule_ProvidesMainDispatcherFactory implements Provider {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static DispatcherModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.providesMainDispatcher();
    Preconditions.checkNotNullFromProvides(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    static final DispatcherModule_ProvidesMainDispatcherFactory INSTANCE = new DispatcherModule_ProvidesMainDispatcherFactory();

    private InstanceHolder() {}
  }
}
