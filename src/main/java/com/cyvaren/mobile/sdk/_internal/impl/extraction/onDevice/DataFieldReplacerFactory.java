/*
 * Supplies DataFieldReplacer instances for dependency injection: get delegates to newInstance,
 * which uses the DataFieldFinder from the injected provider, while the static create takes a
 * finder passed in directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataFieldReplacerFactory implements Factory<DataFieldReplacer> {
  private Provider<DataFieldFinder> provider;

  @Override
  public DataFieldReplacer get() {
    return newInstance();
  }

  public DataFieldReplacer newInstance() {
    return new DataFieldReplacer(provider.get());
  }

  public static DataFieldReplacer create(DataFieldFinder finder) {
    return new DataFieldReplacer(finder);
  }
}
