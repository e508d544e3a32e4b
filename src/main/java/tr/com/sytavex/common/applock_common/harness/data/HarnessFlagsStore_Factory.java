/*
 * Builds HarnessFlagsStore from a Context, a Gson and a CoroutineDispatcher. get resolves the
 * three providers on each call, in that order, casts the results and passes them to newInstance,
 * which calls the constructor. create only wraps the providers and resolves nothing.
 */
package tr.com.sytavex.common.applock_common.harness.data;

import dagger.internal.Provider;

import android.content.Context;

import com.google.gson.Gson;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HarnessFlagsStore_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider gsonProvider;

  private final Provider ioProvider;

  private HarnessFlagsStore_Factory(Provider contextProvider, Provider gsonProvider,
      Provider ioProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.ioProvider = ioProvider;
  }

  @Override
  public HarnessFlagsStore get() {
    // A provider yielding the wrong type throws ClassCastException at its cast. The arguments must
    // follow the constructor's order: context, gson, io.
    return newInstance((Context) contextProvider.get(), (Gson) gsonProvider.get(), (CoroutineDispatcher) ioProvider.get());
  }

  public static HarnessFlagsStore_Factory create(Provider contextProvider,
      Provider gsonProvider, Provider ioProvider) {
    return new HarnessFlagsStore_Factory(contextProvider, gsonProvider, ioProvider);
  }

  public static HarnessFlagsStore newInstance(Context context, Gson gson, CoroutineDispatcher io) {
    return new HarnessFlagsStore(context, gson, io);
  }
}
