/*
 * Produces a DataFieldNormalizer, not an ExtractionOutput, by handing a DataFieldValueNormalizer
 * to the module's provideDataFieldNormalizer. The normalizer comes from a provider or from the
 * caller.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.datafield.DataFieldNormalizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideConfigFactory implements Factory {
  private IdExtractionModule module;

  private Provider<DataFieldValueNormalizer> firstProvider;

  @Override
  public Object get() {
    return provideConfig();
  }

  public DataFieldNormalizer provideConfig() {
    // Preconditions.checkNotNull returns the module's result unchanged when it is non-null and
    // throws NullPointerException otherwise.
    return Preconditions.checkNotNull(module.provideDataFieldNormalizer(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DataFieldNormalizer create(IdExtractionModule module, DataFieldValueNormalizer valueNormalizer) {
    return Preconditions.checkNotNull(module.provideDataFieldNormalizer(valueNormalizer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
