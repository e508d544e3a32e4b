/*
 * Builds MediaFinder instances for a Dagger graph: get reads a Context from the stored provider on
 * each call and hands it to the MediaFinder constructor, while newInstance lets callers that
 * already hold a Context skip the provider.
 */
package tr.com.sytavex.grooz.cleaner.features.compress.data.source.local;

import dagger.internal.Provider;

import android.content.Context;

public final class MediaFinder_Factory implements Provider {
  private final Provider contextProvider;

  private MediaFinder_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MediaFinder get() {
    return newInstance((Context) contextProvider.get());
  }

  public static MediaFinder_Factory create(Provider contextProvider) {
    return new MediaFinder_Factory(contextProvider);
  }

  public static MediaFinder newInstance(Context context) {
    return new MediaFinder(context);
  }
}
