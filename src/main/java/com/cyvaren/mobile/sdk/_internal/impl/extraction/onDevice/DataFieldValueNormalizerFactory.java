/*
 * Supplies DataFieldValueNormalizer instances for dependency injection: get delegates to
 * newInstance, which builds one with the DataFieldFinder from the injected provider.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldFinder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataFieldValueNormalizerFactory implements Factory<DataFieldValueNormalizer> {
  private Provider<DataFieldFinder> provider;

  @Override
  public DataFieldValueNormalizer get() {
    return newInstance();
  }

  public DataFieldValueNormalizer newInstance() {
    return new DataFieldValueNormalizer(provider.get());
  }
}
