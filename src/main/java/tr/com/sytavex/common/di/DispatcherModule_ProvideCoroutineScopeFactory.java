package tr.com.sytavex.common.di;

import Wh.d_2;

import Yb.a_2;

import rm.CoroutineScope;

/**
 * Holds no state, so create() always returns the single shared instance from InstanceHolder.
 */
public final class DispatcherModule_ProvideCoroutineScopeFactory implements d_2 {
  @Override
  public CoroutineScope get() {
    return provideCoroutineScope();
  }

  public static DispatcherModule_ProvideCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideCoroutineScope() {
    CoroutineScope scope = DispatcherModule.INSTANCE.provideCoroutineScope();
    a_2.m(scope);
    return scope;
  }

  /**
   * The holder class defers creating the instance until create() first touches it.
   */
  public static final class InstanceHolder {
    static final DispatcherModule_ProvideCoroutineScopeFactory INSTANCE = new DispatcherModule_ProvideCoroutineScopeFactory();

    private InstanceHolder() {}
  }
}
