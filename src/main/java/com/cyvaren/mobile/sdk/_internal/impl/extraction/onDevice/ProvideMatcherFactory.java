/*
 * Produces an ExtractionOutput from the module's provideBackBarcodeStage, which needs an
 * IdBatchExtractor and a BackBarcodeStep.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdBatchExtractor;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.BackBarcodeStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMatcherFactory implements Factory {
  private IdExtractionModule module;

  private Provider<IdBatchExtractor> firstProvider;

  private Provider<BackBarcodeStep> secondProvider;

  @Override
  public Object get() {
    return provideMatcher();
  }

  public ExtractionOutput provideMatcher() {
    // Gets the extractor and then the step from their providers and calls the module. It throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNull(module.provideBackBarcodeStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This is the provider-free variant for callers that already hold both dependencies.
   */
  public static ExtractionOutput create(IdExtractionModule module, IdBatchExtractor batchExtractor, BackBarcodeStep backBarcodeStep) {
    return Preconditions.checkNotNull(module.provideBackBarcodeStage(batchExtractor, backBarcodeStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
