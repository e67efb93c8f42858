/*
 * Creates an ExtractionOutput from a DataFieldMerger and a BackBarcodeStage through the module's
 * provideMergeBackBarcodeStage. The constructor fixes the module and both providers. Each get()
 * resolves one merger and one stage, calls the module, and returns its result after a null check.
 * The static method does the same for instances that are already resolved.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.BackBarcodeStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMergeBackBarcodeStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<DataFieldMerger> mergerProvider;

  private Provider<BackBarcodeStage> stageProvider;

  public ProvideMergeBackBarcodeStageFactory(IdExtractionModule module,
      Provider<DataFieldMerger> mergerProvider, Provider<BackBarcodeStage> stageProvider) {
    this.module = module;
    this.mergerProvider = mergerProvider;
    this.stageProvider = stageProvider;
  }


  @Override
  public ExtractionOutput get() {
  return createMergeBackBarcodeStage();
  }

  public ExtractionOutput createMergeBackBarcodeStage() {
  // The merger is passed before the stage, matching the module method's parameter order. Swapping
  // the providers would not compile because the two types differ.
  ExtractionOutput object = module.provideMergeBackBarcodeStage(mergerProvider.get(), stageProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideMergeBackBarcodeStage(
                      IdExtractionModule module,
                      DataFieldMerger dataFieldMapperIn,
                       BackBarcodeStage barcodeExtractionStageIn) {
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideMergeBackBarcodeStage(dataFieldMapperIn,
            barcodeExtractionStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
   return object;
  }
}
