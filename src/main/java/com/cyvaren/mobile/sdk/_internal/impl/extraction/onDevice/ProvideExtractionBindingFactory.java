/*
 * Turns an ExtractorImpl into the ImagePerfectionProfileLoader binding by passing it through the
 * module's provideExtractionBinding. get() asks the provider for an ExtractorImpl on each call and
 * null-checks the module's result. The static variant skips the provider and takes the
 * ExtractorImpl directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.ImagePerfectionProfileLoader;
import com.cyvaren.mobile.sdk._internal.impl.extraction.ExtractorImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExtractionBindingFactory implements Factory<ImagePerfectionProfileLoader> {
  private IdExtractionModule module;

  private Provider<ExtractorImpl> extractorProvider;


  @Override
  public ImagePerfectionProfileLoader get() {
  return createExtractionBinding();
  }

  public ImagePerfectionProfileLoader createExtractionBinding() {
  ImagePerfectionProfileLoader object = module.provideExtractionBinding(extractorProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImagePerfectionProfileLoader provideExtractionBinding( IdExtractionModule module,
     ExtractorImpl extractionEngine) {
    // Makes the same module call as the instance path, for callers that have already resolved the
    // ExtractorImpl themselves.
    ImagePerfectionProfileLoader object = module.provideExtractionBinding(extractionEngine);
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
