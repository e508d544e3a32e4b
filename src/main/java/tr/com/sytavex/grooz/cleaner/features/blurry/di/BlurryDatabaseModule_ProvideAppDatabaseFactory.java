/*
 * Supplies the RMDatabase by delegating to BlurryDatabaseModule.provideAppDatabase with the
 * Application from its provider, then refusing a null result. The module is held as a fixed
 * instance while the Application is fetched anew on every get.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.di;

import dagger.internal.Provider;

import dagger.internal.Preconditions;

import android.app.Application;

import tr.com.sytavex.grooz.cleaner.features.blurry.data.source.local.RMDatabase;

public final class BlurryDatabaseModule_ProvideAppDatabaseFactory implements Provider {
  private final BlurryDatabaseModule module;

  private final Provider applicationProvider;

  private BlurryDatabaseModule_ProvideAppDatabaseFactory(BlurryDatabaseModule module,
      Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RMDatabase get() {
    return provideAppDatabase(module, (Application) applicationProvider.get());
  }

  public static BlurryDatabaseModule_ProvideAppDatabaseFactory create(BlurryDatabaseModule module,
      Provider applicationProvider) {
    return new BlurryDatabaseModule_ProvideAppDatabaseFactory(module, applicationProvider);
  }

  public static RMDatabase provideAppDatabase(BlurryDatabaseModule instance,
      Application application) {
    RMDatabase database = instance.provideAppDatabase(application);
    // A null from the module method fails fast here with an exception instead of flowing on into
    // BlurryRepository creation.
    Preconditions.checkNotNullFromProvides(database);
    return database;
  }
}
