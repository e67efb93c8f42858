/*
 * Supplies an ExtractionOutput from the module's provideFrontBarcodeStringStage, given an
 * IdBatchExtractor and a FrontBarcodeStringStep.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.FrontBarcodeStringStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideScorerFactory implements Factory {
  private IdExtractionModule module;

  private Provider<IdBatchExtractor> firstProvider;

  private Provider<FrontBarcodeStringStep> secondProvider;

  @Override
  public Object get() {
    return provideScorer();
  }

  public ExtractionOutput provideScorer() {
    // Fetches the extractor before the step, per Java's left-to-right argument evaluation. It
    // throws NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideFrontBarcodeStringStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This static path serves callers that hold both dependencies, and the same null check applies.
   */
  public static ExtractionOutput create(IdExtractionModule module, IdBatchExtractor batchExtractor, FrontBarcodeStringStep frontBarcodeStringStep) {
    return Preconditions.checkNotNull(module.provideFrontBarcodeStringStage(batchExtractor, frontBarcodeStringStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
