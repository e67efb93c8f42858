/*
 * Dagger factory whose get call builds a new FixedAspectRatioDetector each time through
 * newDetector, with no arguments.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import dagger.internal.Factory;

public final class FixedAspectRatioDetectorFactory implements Factory<FixedAspectRatioDetector> {
  private static final FixedAspectRatioDetectorFactory INSTANCE = new FixedAspectRatioDetectorFactory();

  @Override
  public FixedAspectRatioDetector get() {
    return newDetector();
  }

  public FixedAspectRatioDetector newDetector() {
    return new FixedAspectRatioDetector();
  }
}
