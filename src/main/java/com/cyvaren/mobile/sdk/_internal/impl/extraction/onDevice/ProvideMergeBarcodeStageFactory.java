/*
 * Creates an ExtractionOutput from a DataFieldMerger and a BarcodeStage through the module's
 * provideMergeBarcodeStage. get() resolves one of each from its provider, passes them in and
 * returns the module's result once it is confirmed non-null. The static method does the same with
 * instances the caller supplies.
 */
package com.cyvaren.mobile.sdk._internal.impl.extraction.onDevice;

import com.cyvaren.mobile.sdk.output.ExtractionOutput;
import com.cyvaren.mobile.sdk.stage.BarcodeStage;
import com.cyvaren.mobile.sdk._internal.extraction.id.DataFieldMerger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideMergeBarcodeStageFactory implements Factory<ExtractionOutput> {
  private IdExtractionModule module;

  private Provider<BarcodeStage> stageProvider;

  private Provider<DataFieldMerger> mergerProvider;

  @Override
  public ExtractionOutput get() {
  return createMergeBarcodeStage();
  }

  public ExtractionOutput createMergeBarcodeStage() {
  // The stage provider is declared first, but the merger still goes first in the call because the
  // module's parameter list requires that order.
  ExtractionOutput object = module.provideMergeBarcodeStage(mergerProvider.get(), stageProvider.get());
    return Preconditions.checkNotNull(object,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtractionOutput provideMergeBarcodeStage(
                      IdExtractionModule module,
                       DataFieldMerger dataFieldMapperIn,
                       BarcodeStage barcodeExtractionStageIn) {
    ExtractionOutput object =
        Preconditions.checkNotNull(module.provideMergeBarcodeStage(dataFieldMapperIn,
            barcodeExtractionStageIn),
            "Cannot return null from a non-@Nullable @Provides method");
    return object;
  }
}
