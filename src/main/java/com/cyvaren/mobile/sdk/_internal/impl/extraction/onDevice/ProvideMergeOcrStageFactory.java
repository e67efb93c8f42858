/*
 * Produces an ExtractionOutput from a DataFieldMerger and an OcrStage through the module's
 * provideMergeOcrStage. get() and createMergeOcrStage() resolve both from their providers on each
 * call, while the static provideMergeOcrStage accepts them directly. Either path returns the
 * module's result only when it is not null.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.OcrStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMergeOcrStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<DataFieldMerger> mergerProvider;

  private Provider<OcrStage> stageProvider;

  @Override
  public ExtractionOutput get() {
    return createMergeOcrStage();
  }

  public ExtractionOutput createMergeOcrStage() {
    ExtractionOutput object = module.provideMergeOcrStage(mergerProvider.get(), stageProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideMergeOcrStage(
                  IdExtractionModule module,
                   DataFieldMerger dataFieldMapperIn,
                   OcrStage commercialOcrStageIn) {
    // A null module result throws NullPointerException with this message instead of being
    // returned.
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideMergeOcrStage(dataFieldMapperIn,
            commercialOcrStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
