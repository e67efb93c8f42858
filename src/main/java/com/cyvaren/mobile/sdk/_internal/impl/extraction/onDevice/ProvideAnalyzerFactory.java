/*
 * Supplies an ExtractionOutput by asking IdExtractionModule's provideFrontBarcodeStage to combine
 * an IdBatchExtractor with a FrontBarcodeStep. get() pulls both from providers, while the static
 * create takes instances already in hand.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.FrontBarcodeStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAnalyzerFactory implements Factory {
  /**
   * The module whose provideFrontBarcodeStage builds the stage; both paths below delegate to it.
   */
  private IdExtractionModule module;

  private Provider<IdBatchExtractor> firstProvider;

  private Provider<FrontBarcodeStep> secondProvider;

  @Override
  public Object get() {
    return provideAnalyzer();
  }

  public ExtractionOutput provideAnalyzer() {
    // The extractor is fetched before the step because Java evaluates arguments left to right. A
    // null module result throws NullPointerException.
    return Preconditions.checkNotNull(module.provideFrontBarcodeStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, IdBatchExtractor batchExtractor, FrontBarcodeStep frontBarcodeStep) {
    return Preconditions.checkNotNull(module.provideFrontBarcodeStage(batchExtractor, frontBarcodeStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
