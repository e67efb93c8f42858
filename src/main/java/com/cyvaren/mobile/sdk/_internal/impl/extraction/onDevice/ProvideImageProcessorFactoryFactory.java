/*
 * Wraps a SpecificExtractorImpl as the ImageProcessorFactory binding through the module's
 * provideImageProcessorFactory. The constructor fixes the module and the extractor provider. Every
 * get() then resolves the extractor, calls the module and rejects a null result via Dagger's
 * Preconditions, and the static method repeats the module call for an extractor passed in
 * directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.ImageProcessorFactory;
import com.cyvaren.mobile.sdk._internal.impl.extraction.SpecificExtractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideImageProcessorFactoryFactory implements Factory<ImageProcessorFactory> {
  private IdExtractionModule module;

  private Provider<SpecificExtractorImpl> specificExtractorProvider;

  /**
   * The fields are not final, but nothing in this class reassigns them after construction.
   */
  public ProvideImageProcessorFactoryFactory(IdExtractionModule module,
      Provider<SpecificExtractorImpl> specificExtractorProvider) {
    this.module = module;
    this.specificExtractorProvider = specificExtractorProvider;
  }

  @Override
  public ImageProcessorFactory get() {
  return createImageProcessorFactory();
  }

  public ImageProcessorFactory createImageProcessorFactory() {
  // A null from the module throws NullPointerException here.
  ImageProcessorFactory object = module.provideImageProcessorFactory(specificExtractorProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageProcessorFactory provideImageProcessorFactory( IdExtractionModule module,
       SpecificExtractorImpl extractionOperation) {
    ImageProcessorFactory object = module.provideImageProcessorFactory(extractionOperation);
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
