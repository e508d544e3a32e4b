/*
 * Supplies HarnessFlagsHourlyUpdate, which needs no dependencies. create always returns the one
 * factory held lazily in InstanceHolder, while get and newInstance build a new object on every
 * call.
 */
package tr.com.sytavex.common.applock_common.harness.data;

import dagger.internal.Provider;

public final class HarnessFlagsHourlyUpdate_Factory implements Provider {
  @Override
  public HarnessFlagsHourlyUpdate get() {
    return newInstance();
  }

  public static HarnessFlagsHourlyUpdate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HarnessFlagsHourlyUpdate newInstance() {
    return new HarnessFlagsHourlyUpdate();
  }

  public static final class InstanceHolder {
    static final HarnessFlagsHourlyUpdate_Factory INSTANCE = new HarnessFlagsHourlyUpdate_Factory();

    private InstanceHolder() {}
  }
}
