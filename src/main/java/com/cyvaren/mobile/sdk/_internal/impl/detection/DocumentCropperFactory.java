/*
 * Dagger factory for DocumentCropper, placed in the same package so that it can reach the
 * cropper's package-private constructor. The static create method builds a cropper around the
 * detector provider passed in, while get and newCropper build one around the detectorProvider
 * field. Each call returns a new cropper.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import com.cyvaren.kmc.ken.engines.IDocumentDetector;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentCropperFactory implements Factory<DocumentCropper> {

  private Provider<IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult>> detectorProvider;

  @Override
  public DocumentCropper get() {
    return newCropper();
  }

  public static DocumentCropper create(Provider<IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult>> detectorProvider) {
    return new DocumentCropper(detectorProvider);
  }

  public DocumentCropper newCropper() {
    return new DocumentCropper(detectorProvider);
  }
}
