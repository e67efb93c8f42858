/*
 * Supplies an ExtractionOutput by combining an IdFieldExtractor and a BackOcrStep in the module's
 * provideBackOcrStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.BackOcrStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideRecognizerFactory implements Factory {
  private IdExtractionModule module;

  private Provider<IdFieldExtractor> firstProvider;

  private Provider<BackOcrStep> secondProvider;

  @Override
  public Object get() {
    return provideRecognizer();
  }

  public ExtractionOutput provideRecognizer() {
    // Resolves the field extractor, then the step, and lets checkNotNull throw
    // NullPointerException if the module yields null.
    return Preconditions.checkNotNull(module.provideBackOcrStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the same result from dependencies the caller already holds.
   */
  public static ExtractionOutput create(IdExtractionModule module, IdFieldExtractor fieldExtractor, BackOcrStep backOcrStep) {
    return Preconditions.checkNotNull(module.provideBackOcrStage(fieldExtractor, backOcrStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
