/*
 * Builds an ExtractionOutput by passing a ConvertUsHeightStep to the module's
 * provideConvertUsHeightStage. Both the provider-backed path and the static path reject a null
 * result.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.processing.ConvertUsHeightStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCacheFactory implements Factory {
  private IdExtractionModule module;

  private Provider<ConvertUsHeightStep> firstProvider;

  @Override
  public Object get() {
    return provideCache();
  }

  public ExtractionOutput provideCache() {
    // Asks the provider for a step on every call, so whether instances repeat depends on that
    // provider's binding.
    return Preconditions.checkNotNull(module.provideConvertUsHeightStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, ConvertUsHeightStep convertUsHeightStep) {
    return Preconditions.checkNotNull(module.provideConvertUsHeightStage(convertUsHeightStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
