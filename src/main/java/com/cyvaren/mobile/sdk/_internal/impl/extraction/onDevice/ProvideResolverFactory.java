/*
 * Produces an ExtractionOutput by passing an ImageCheckTask and a FrontQuickExtractStep to the
 * module's provideFrontQuickExtractStage.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.ImageCheckTask;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.FrontQuickExtractStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideResolverFactory implements Factory {
  private IdExtractionModule module;

  /**
   * The image-check task is handed to the module first, and the step provider is read after it.
   */
  private Provider<ImageCheckTask> firstProvider;

  private Provider<FrontQuickExtractStep> secondProvider;

  @Override
  public Object get() {
    return provideResolver();
  }

  public ExtractionOutput provideResolver() {
    // Queries both providers on each call and converts a null module result into
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideFrontQuickExtractStage(firstProvider.get(), secondProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, ImageCheckTask imageCheckTask, FrontQuickExtractStep frontQuickExtractStep) {
    return Preconditions.checkNotNull(module.provideFrontQuickExtractStage(imageCheckTask, frontQuickExtractStep), "Cannot return null from a non-@Nullable @Provides method");
  }
}
