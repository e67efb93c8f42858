/*
 * Produces an ExtractionOutput by passing a DataFieldMerger and an OcrBarcodeStage to the module's
 * provideMergeOcrBarcodeStage and then rejecting a null result. get() draws both inputs from their
 * providers on every call, while the static method uses inputs handed to it.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.OcrBarcodeStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMergeOcrBarcodeStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<OcrBarcodeStage> stageProvider;

  private Provider<DataFieldMerger> mergerProvider;

  @Override
  public ExtractionOutput get() {
  return createMergeOcrBarcodeStage();
  }

  public ExtractionOutput createMergeOcrBarcodeStage() {
  // The merger is the first argument even though the stage provider is declared first. Both are
  // fetched from their providers again on each call.
  ExtractionOutput object = module.provideMergeOcrBarcodeStage(mergerProvider.get(), stageProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideMergeOcrBarcodeStage(
                  IdExtractionModule module,
                   DataFieldMerger dataFieldMapperIn,
                   OcrBarcodeStage barcodeExtractionStageIn) {
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideMergeOcrBarcodeStage(dataFieldMapperIn,
            barcodeExtractionStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
