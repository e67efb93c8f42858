/*
 * Supplies an ExtractionOutput by combining an IdFieldExtractor and a FrontOcrStep through the
 * module's provideFrontOcrStage. get() uses providers, and create uses caller-held instances.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.IdFieldExtractor;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.FrontOcrStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideNotifierFactory implements Factory {
  private IdExtractionModule module;

  /**
   * The field extractor is handed to the module as its first argument and is resolved before the
   * step provider.
   */
  private Provider<IdFieldExtractor> firstProvider;

  private Provider<FrontOcrStep> secondProvider;

  @Override
  public Object get() {
    return provideNotifier();
  }

  public ExtractionOutput provideNotifier() {
    // A null return from the module is turned into NullPointerException rather than passed on.
    return Preconditions.checkNotNull(module.provideFrontOcrStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, IdFieldExtractor fieldExtractor, FrontOcrStep frontOcrStep) {
    return Preconditions.checkNotNull(module.provideFrontOcrStage(fieldExtractor, frontOcrStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
