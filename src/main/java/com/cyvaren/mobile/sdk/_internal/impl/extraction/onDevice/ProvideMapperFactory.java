/*
 * Builds an ExtractionOutput by handing an ExtendFullNameStep to the module's
 * provideExtendFullNameStage, via get() or the static create.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.processing.ExtendFullNameStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMapperFactory implements Factory {
  private IdExtractionModule module;

  private Provider<ExtendFullNameStep> firstProvider;

  /**
   * Stores the module and provider as given. Neither is checked for null here, so a null only
   * surfaces when provideMapper dereferences it.
   */
  public ProvideMapperFactory(IdExtractionModule module, Provider<ExtendFullNameStep> firstProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
  }

  @Override
  public Object get() {
    return provideMapper();
  }

  public ExtractionOutput provideMapper() {
    // Fetches a fresh step from the provider per call and rejects a null module result with
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideExtendFullNameStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, ExtendFullNameStep extendFullNameStep) {
    return Preconditions.checkNotNull(module.provideExtendFullNameStage(extendFullNameStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
