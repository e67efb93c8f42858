/*
 * Builds an ExtractionOutput from four dependencies passed to the module's
 * provideClassifyImageStage: an ExtractionEngine, a ClassifyImageStep, an ImageClassifier and
 * ExtractionSettings. get() resolves them from providers, and create accepts them directly.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.engine.ExtractionEngine;
import com.cyvaren.mobile.sdk.extraction.ExtractionOutput;
import com.cyvaren.mobile.sdk.settings.ExtractionSettings;
import com.cyvaren.mobile.sdk.stage.ClassifyImageStep;
import com.cyvaren.mobile.sdk.stage.ImageClassifier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePipelineFactory implements Factory {
  private IdExtractionModule module;

  private Provider<ExtractionEngine> firstProvider;

  private Provider<ClassifyImageStep> secondProvider;

  private Provider<ImageClassifier> thirdProvider;

  private Provider<ExtractionSettings> fourthProvider;

  @Override
  public Object get() {
    return providePipeline();
  }

  public ExtractionOutput providePipeline() {
    // Providers are queried in field order, first to fourth, because Java evaluates arguments left
    // to right. The module receives them in that same positional order, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideClassifyImageStage(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput create(IdExtractionModule module, ExtractionEngine engine, ClassifyImageStep classifyImageStep, ImageClassifier imageClassifier, ExtractionSettings settings) {
    // Takes the same four dependencies in the same order as providePipeline, without going through
    // providers.
    return Preconditions.checkNotNull(module.provideClassifyImageStage(engine, classifyImageStep, imageClassifier, settings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
