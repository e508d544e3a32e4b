package tr.com.sytavex.common.di;

import Wh.d_2;

import Yb.a_2;

import rm.CoroutineDispatcher;

/**
 * Holds no state, so every create() call hands back the one instance kept in InstanceHolder.
 */
public final class DispatcherModule_ProvidesMainDispatcherFactory implements d_2 {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static DispatcherModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the DispatcherModule singleton for the main dispatcher.
   */
  public static CoroutineDispatcher providesMainDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.providesMainDispatcher();
    a_2.m(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    static final DispatcherModule_ProvidesMainDispatcherFactory INSTANCE = new DispatcherModule_ProvidesMainDispatcherFactory();

    private InstanceHolder() {}
  }
}
