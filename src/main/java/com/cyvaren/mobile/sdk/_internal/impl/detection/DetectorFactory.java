/*
 * Dagger factory whose get call returns a new Detector every time, with no arguments and no
 * caching.
 */
package com.cyvaren.mobile.sdk._internal.impl.detection;

import dagger.internal.Factory;

public final class DetectorFactory implements Factory<Detector> {
  private static final DetectorFactory INSTANCE = new DetectorFactory();

  @Override
  public Detector get() {
    return createDetector();
  }

  public Detector createDetector() {
    return new Detector();
  }
}
