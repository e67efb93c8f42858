/*
 * Supplies the ExtractionEngine binding by resolving an ImageSource2 and an ExtractionEngine from
 * two providers. Both go, in that order, to the module's provideExtractionEngine, and its non-null
 * result is returned. get() routes through createExtractionEngine(), while the static method takes
 * the two values already resolved.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.ExtractionEngine;
import com.cyvaren.mobile.sdk.source.ImageSource2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideExtractionEngineFactory implements Factory<ExtractionEngine> {
  private IdExtractionModule module;
  private Provider<ImageSource2> imageSourceProvider;
  private Provider<ExtractionEngine> extractionEngineProvider;

  @Override
  public ExtractionEngine get() {
  return createExtractionEngine();
  }

  public ExtractionEngine createExtractionEngine() {
  // Both providers are queried on every call, so each creation uses whatever instances they return
  // at that moment.
  ExtractionEngine object = module.provideExtractionEngine(imageSourceProvider.get(), extractionEngineProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionEngine provideExtractionEngine( IdExtractionModule module,
      ImageSource2 imageSources,
      ExtractionEngine engineFactory) {
    ExtractionEngine object = module.provideExtractionEngine(imageSources, engineFactory);
   return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
