/*
 * Yields an ExtractionOutput from the module's provideBackBarcodeStringStage, which takes an
 * IdBatchExtractor and a BackBarcodeStringStep. The two-provider get() path and the static create
 * path apply the same null check.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.BackBarcodeStringStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideDetectorFactory implements Factory {
  private IdExtractionModule module;

  private Provider<IdBatchExtractor> firstProvider;

  private Provider<BackBarcodeStringStep> secondProvider;

  @Override
  public Object get() {
    return provideDetector();
  }

  public ExtractionOutput provideDetector() {
    // Resolves the extractor provider before the step provider, following Java's left-to-right
    // argument order. It throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideBackBarcodeStringStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, IdBatchExtractor batchExtractor, BackBarcodeStringStep backBarcodeStringStep) {
    return Preconditions.checkNotNull(module.provideBackBarcodeStringStage(batchExtractor, backBarcodeStringStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
