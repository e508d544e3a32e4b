/*
 * Builds a BigFilesViewModel from a Context and a BigFileScanner, each pulled from its own
 * Provider at the moment get is called, so every get call produces a separate view model instance.
 */
package tr.com.sytavex.grooz.cleaner.features.big_files.presentation.viewmodel;

import dagger.internal.Provider;

import android.content.Context;

import tr.com.sytavex.grooz.cleaner.features.big_files.data.source.local.BigFileScanner;

public final class BigFilesViewModel_Factory implements Provider {
  private final Provider contextProvider;

  private final Provider bigFileScannerProvider;

  private BigFilesViewModel_Factory(Provider contextProvider,
      Provider bigFileScannerProvider) {
    this.contextProvider = contextProvider;
    this.bigFileScannerProvider = bigFileScannerProvider;
  }

  @Override
  public BigFilesViewModel get() {
    // The casts assume the providers hand back exactly these types; a mismatch surfaces here as a
    // ClassCastException when get runs.
    return newInstance((Context) contextProvider.get(), (BigFileScanner) bigFileScannerProvider.get());
  }

  public static BigFilesViewModel_Factory create(Provider contextProvider,
      Provider bigFileScannerProvider) {
    return new BigFilesViewModel_Factory(contextProvider, bigFileScannerProvider);
  }

  public static BigFilesViewModel newInstance(Context context,
      BigFileScanner bigFileScanner) {
    return new BigFilesViewModel(context, bigFileScanner);
  }
}
