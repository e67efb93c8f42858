/*
 * Builds an ExtractionOutput by handing a DataFieldMerger and a QuickExtractStage, in that order,
 * to the module's provideMergeQuickExtractStage. The instance path resolves both from providers on
 * every get(), and the static path takes them as arguments. Both pass the module's result through
 * Dagger's Preconditions, so a null surfaces as a NullPointerException.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.QuickExtractStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMergeQuickExtractStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<DataFieldMerger> mergerProvider;

  private Provider<QuickExtractStage> stageProvider;

  @Override
  public ExtractionOutput get() {
  return createMergeQuickExtractStage();
  }

  public ExtractionOutput createMergeQuickExtractStage() {
  // There is no caching, so calling get() twice queries both providers and the module twice.
  ExtractionOutput object = module.provideMergeQuickExtractStage(mergerProvider.get(),stageProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideMergeQuickExtractStage(
                   IdExtractionModule module,
                    DataFieldMerger dataFieldMapperIn,
                    QuickExtractStage quickExtractStageIn) {
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideMergeQuickExtractStage(dataFieldMapperIn,
            quickExtractStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
