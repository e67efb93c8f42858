package com.cyvaren.mobile.sdk._internal.impl.detection;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.cyvaren.kmc.ken.engines.IDocumentDetector;
import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionResult;
import com.cyvaren.kmc.ken.engines.data.DocumentDetectionSettings;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

/**
 * Performs cropping for {@code Bitmap}.
 *
 * <p>Current implementation relies only on the 4 corner coordinates of the detected document and
 * adds a padding of 3% of the shorter image side, at least 50 pixels.
 */
public class DocumentCropper {
  private final Provider<IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult>> detectorProvider;
  private final DocumentDetectionSettings settings = new DocumentDetectionSettings();

  @Inject
  DocumentCropper(
      @Named("FORCED_DOCUMENT") Provider<IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult>> detectorProvider) {
    this.detectorProvider = detectorProvider;
  }

  /**
   * Performs a document detection operation on a bitmap; if a document was detected, crops the detected region of interest and returns
   * a result with the new cropped bitmap and the region of interest in the original bitmap.
   * Implementation relies on forced document detector.
   * @param bitmap source bitmap
   * @return a structure with {@code bitmap} and {@code bounds} fields.
   */
  public CropResult detect(Bitmap bitmap) {
    // A detector is taken from the provider on every call and released as soon as detect returns.
    IDocumentDetector<DocumentDetectionSettings, DocumentDetectionResult> detector = detectorProvider.get();
    DocumentDetectionResult result = detector.detect(settings, bitmap);
    detector.release();
    // When nothing is detected, the source bitmap is returned unchanged with null bounds.
    if (result != null) {
      return cropToTetragon(bitmap, result.getTetragon());
    } else {
      return new CropResult(bitmap, null);
    }
  }

  private static CropResult cropToTetragon(Bitmap bitmap, BoundingTetragon detectionResult) {
    int rotatedImageWidth = bitmap.getWidth();
    int rotatedImageHeight = bitmap.getHeight();

    // Takes the outermost x of the left and right corner pairs and the outermost y of the top and
    // bottom pairs, giving the axis-aligned box around the tetragon.
    int minX = Math.min(detectionResult.getTopLeft().x, detectionResult.getBottomLeft().x);
    int maxX = Math.max(detectionResult.getTopRight().x, detectionResult.getBottomRight().x);
    int minY = Math.min(detectionResult.getTopLeft().y, detectionResult.getTopRight().y);
    int maxY = Math.max(detectionResult.getBottomLeft().y, detectionResult.getBottomRight().y);

    // minimum padding in pixels
    int BLACK_SPACE_AUTOCROP_MINIMUM_PADDING = 50;
    // padding of 3% of the shorter image side
    int minCropPadding = (int)
        (Math.min(rotatedImageWidth, rotatedImageHeight) * 0.03);
    // Example: a 1000x2000 bitmap gives 3% of 1000 = 30, which is raised to the 50 minimum. A
    // 3000x4000 bitmap gives 90.
    int cropPadding = Math.max(minCropPadding, BLACK_SPACE_AUTOCROP_MINIMUM_PADDING);

    // The padded box is clamped to the bitmap edges so the crop region stays inside the source.
    int regionLeft = Math.max(0, (minX - cropPadding));
    int regionTop = Math.max(0, (minY - cropPadding));
    int regionRight = Math.min(rotatedImageWidth, (maxX + cropPadding));
    int regionBottom = Math.min(rotatedImageHeight, (maxY + cropPadding));
    int regionWidth = (regionRight - regionLeft);
    int regionHeight = (regionBottom - regionTop);

    // Bitmap.createBitmap throws when the region width or height is zero or below.
    Bitmap newBuffer = Bitmap.createBitmap(bitmap, regionLeft, regionTop, regionWidth, regionHeight);

    // Right and bottom equal regionRight and regionBottom, which Rect treats as exclusive.
    Rect regionOfInterest = new Rect(regionLeft, regionTop, regionLeft + regionWidth, regionTop + regionHeight);
    return new CropResult(newBuffer, regionOfInterest);
  }

  public static class CropResult {
    /**
     * The cropped bitmap, or the source bitmap when no document was detected.
     */
    public final Bitmap bitmap;
    /**
     * Provides rectangle in the original bitmap corresponding to the cropped {@link #bitmap},
     * or null when no document was detected.
     */
    public final Rect bounds;

    CropResult(Bitmap bitmap, Rect bounds) {
      this.bitmap = bitmap;
      this.bounds = bounds;
    }
  }
}
