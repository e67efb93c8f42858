/*
 * Supplies LocalDeviceDataSource to Dagger's object graph: create wraps a Context provider, and
 * each get asks that provider for a Context and passes it to newInstance, so every call builds a
 * fresh data source.
 */
package com.daldadex.iti.data.datasource;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalDeviceDataSource_Factory implements Factory<LocalDeviceDataSource> {
  private final Provider<Context> contextProvider;

  public LocalDeviceDataSource_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDeviceDataSource get() {
    // The context is fetched on each call rather than when the factory is made.
    return newInstance(contextProvider.get());
  }

  public static LocalDeviceDataSource_Factory create(Provider<Context> contextProvider) {
    return new LocalDeviceDataSource_Factory(contextProvider);
  }

  public static LocalDeviceDataSource newInstance(Context context) {
    return new LocalDeviceDataSource(context);
  }
}
