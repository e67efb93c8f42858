/*
 * Supplies an ExtractionOutput by passing a ModelConfig from a provider to the module's
 * provideAtalabarAdapter.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.model.ModelConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideLoggerFactory implements Factory {
  private IdExtractionModule module;

  private Provider<ModelConfig> firstProvider;

  @Override
  public Object get() {
    return provideLogger();
  }

  public ExtractionOutput provideLogger() {
    // This class has no static create, so this provider-backed call is the only way it builds the
    // result. A null result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideAtalabarAdapter(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
