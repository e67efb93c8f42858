/*
 * Turns an AdapterStep into an ExtractionOutput through the module's provideAdapterStage, reached
 * through get() or the static create.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.processing.AdapterStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideEngineFactory implements Factory {
  private IdExtractionModule module;

  /**
   * Queried on each provideEngine call rather than once.
   */
  private Provider<AdapterStep> firstProvider;

  @Override
  public Object get() {
    return provideEngine();
  }

  public ExtractionOutput provideEngine() {
    // Fails fast with NullPointerException if the module returns null, so callers never receive a
    // null from this method.
    return Preconditions.checkNotNull(module.provideAdapterStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, AdapterStep adapterStep) {
    return Preconditions.checkNotNull(module.provideAdapterStage(adapterStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
