/*
 * Produces the ImagePerfecter binding by resolving a TextSource and an ImagePerfecter from its
 * providers. It passes them to the module's provideImagePerfecter, text source first. get() uses
 * that path and returns the module's non-null result, and the static method does the same for
 * values the caller supplies.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk._internal.extraction.id.ImagePerfecter;
import com.cyvaren.mobile.sdk.source.TextSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideIdNormalizerFactory implements Factory<ImagePerfecter> {

  private IdExtractionModule module;
  private Provider<TextSource> textSourceProvider;
  private Provider<ImagePerfecter> imagePerfecterProvider;

  @Override
  public ImagePerfecter get() {
  return createImagePerfecter();
  }

  public ImagePerfecter createImagePerfecter() {
  // Both providers are asked again on every call.
  ImagePerfecter object = module.provideImagePerfecter(textSourceProvider.get(), imagePerfecterProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImagePerfecter provideImagePerfecter( IdExtractionModule module,
      TextSource textSource,
      ImagePerfecter imagePerfecter) {
      ImagePerfecter object = module.provideImagePerfecter(textSource, imagePerfecter);
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
