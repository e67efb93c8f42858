/*
 * Pairs a bitmap with its detection outcome. The package-private constructor converts the point
 * polygon once into a BoundingTetragon through RectUtil and keeps a validity flag alongside it.
 * There are no setters, so the bitmap reference, the tetragon and the flag stay as constructed.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.cyvaren.kmc.ken.engines.data.BoundingTetragon;
import com.cyvaren.kmc.kut.utilities.RectUtil;

import java.util.List;

/**
 * Holds bitmap and corresponding detection result.
 */
public class DetectionSnapshot {
  private Bitmap bitmap;
  private BoundingTetragon tetragon;
  private boolean valid;

  DetectionSnapshot(Bitmap bitmap, List<Point> polygon, boolean valid) {
    this.bitmap = bitmap;
    this.tetragon = RectUtil.toBoundingTetragon(polygon);
    this.valid = valid;
  }

  public Bitmap getBitmap() {
    return bitmap;
  }

  public BoundingTetragon getTetragon() {
    return tetragon;
  }

  public boolean isValid() {
    return valid;
  }
}
