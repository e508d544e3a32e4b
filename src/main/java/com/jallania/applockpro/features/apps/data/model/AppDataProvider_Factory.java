/*
 * Builds AppDataProvider instances from an application Context that is supplied through a
 * Provider. create only stores that provider. Each get() pulls the Context then and passes it to
 * newInstance, so every call returns a new AppDataProvider.
 */
package com.jallania.applockpro.features.apps.data.model;

import dagger.internal.Provider;

import android.content.Context;

public final class AppDataProvider_Factory implements Provider {
  private final Provider appContextProvider;

  private AppDataProvider_Factory(Provider appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AppDataProvider get() {
    return newInstance((Context) appContextProvider.get());
  }

  public static AppDataProvider_Factory create(Provider appContextProvider) {
    return new AppDataProvider_Factory(appContextProvider);
  }

  public static AppDataProvider newInstance(Context appContext) {
    return new AppDataProvider(appContext);
  }
}
