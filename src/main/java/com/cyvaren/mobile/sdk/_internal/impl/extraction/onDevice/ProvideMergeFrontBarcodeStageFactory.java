/*
 * Creates an ExtractionOutput from a DataFieldMerger and a FrontBarcodeStage using the module's
 * provideMergeFrontBarcodeStage. Each get() resolves the merger and the stage from their providers
 * and calls the module with the merger first. Dagger's Preconditions then turns a null result into
 * a NullPointerException. The static method covers callers that already hold both instances.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.FrontBarcodeStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMergeFrontBarcodeStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<DataFieldMerger> mergerProvider;

  private Provider<FrontBarcodeStage> stageProvider;

  @Override
  public ExtractionOutput get() {
  return createMergeFrontBarcodeStage();
  }

  public ExtractionOutput createMergeFrontBarcodeStage() {
  ExtractionOutput object =
        module.provideMergeFrontBarcodeStage(mergerProvider.get(), stageProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideMergeFrontBarcodeStage(
                        IdExtractionModule module,
                         DataFieldMerger dataFieldMapperIn,
                         FrontBarcodeStage barcodeExtractionStageIn) {
    // The null check runs inside the initializer, so the value returned is never null.
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideMergeFrontBarcodeStage(dataFieldMapperIn,
            barcodeExtractionStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
