/*
 * Builds an ExtractionOutput from a DataFieldMerger and a QuickResultsStage through the module's
 * provideMergeQuickResultsStage. createMergeQuickResultsStage(), reached through get(), resolves
 * both from their providers and null-checks the module's result. The static method applies the
 * same call and check to instances that are already resolved.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.QuickResultsStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMergeQuickResultsStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<DataFieldMerger> mergerProvider;

  private Provider<QuickResultsStage> stageProvider;

  @Override
  public ExtractionOutput get() {
    return createMergeQuickResultsStage();
  }

  public ExtractionOutput createMergeQuickResultsStage() {
    // The merger goes first and the stage second, matching the module method. Each call resolves
    // both providers again, so nothing is reused between get() calls here.
    ExtractionOutput object = module.provideMergeQuickResultsStage(mergerProvider.get(), stageProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideMergeQuickResultsStage(
                        IdExtractionModule module,
                        DataFieldMerger dataFieldMapperIn,
                         QuickResultsStage quickExtractResultsStageIn) {
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideMergeQuickResultsStage(dataFieldMapperIn,
            quickExtractResultsStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
