/*
 * Supplies an ExtractionOutput by feeding a CopyIdToLicenseStep to the module's
 * provideCopyIdToLicenseStage, either from a provider or from the caller.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.processing.CopyIdToLicenseStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFilterFactory implements Factory {
  private IdExtractionModule module;

  private Provider<CopyIdToLicenseStep> firstProvider;

  @Override
  public Object get() {
    return provideFilter();
  }

  public ExtractionOutput provideFilter() {
    // Takes a step from the provider on each call. A null module result is rejected with
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(module.provideCopyIdToLicenseStage(firstProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, CopyIdToLicenseStep copyIdToLicenseStep) {
    return Preconditions.checkNotNull(module.provideCopyIdToLicenseStage(copyIdToLicenseStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
