package tr.com.sytavex.common.applock_common.harness.data;

import Wh.d_2;

import android.content.Context;

import com.google.gson.Gson;

import rm.y_2;

public final class HarnessFlagsStore_Factory implements d_2 {
  private final d_2 contextProvider;

  private final d_2 gsonProvider;

  private final d_2 ioProvider;

  /**
   * Only stores the providers. Context, gson and io are not resolved until get() is called.
   */
  private HarnessFlagsStore_Factory(d_2 contextProvider, d_2 gsonProvider,
      d_2 ioProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public HarnessFlagsStore get() {
    // Resolves context, then gson, then io on every call, so each call yields a new
    // HarnessFlagsStore. A provider of the wrong type throws ClassCastException.
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(), (y_2) ioProvider.get());
  }

  public static HarnessFlagsStore_Factory create(d_2 contextProvider,
      d_2 gsonProvider, d_2 ioProvider) {
    return new HarnessFlagsStore_Factory(contextProvider, gsonProvider, ioProvider);
  }

  public static HarnessFlagsStore newInstance(Context context, Gson gson, y_2 io) {
    return new HarnessFlagsStore(context, gson, io);
  }
}
