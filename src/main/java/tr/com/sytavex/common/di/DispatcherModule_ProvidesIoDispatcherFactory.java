package tr.com.sytavex.common.di;

import Wh.d_2;

import Yb.a_2;

import rm.CoroutineDispatcher;

/**
 * Holds no state, so create() always returns the single shared instance from InstanceHolder.
 */
public final class DispatcherModule_ProvidesIoDispatcherFactory implements d_2 {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static DispatcherModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the DispatcherModule singleton for the IO dispatcher.
   */
  public static CoroutineDispatcher providesIoDispatcher() {
    CoroutineDispatcher dispatcher = DispatcherModule.INSTANCE.providesIoDispatcher();
    a_2.m(dispatcher);
    return dispatcher;
  }

  public static final class InstanceHolder {
    static final DispatcherModule_ProvidesIoDispatcherFactory INSTANCE = new DispatcherModule_ProvidesIoDispatcherFactory();

    private InstanceHolder() {}
  }
}
