/*
 * Supplies CameraAdobeTracker objects with no dependencies. get() builds a new tracker on each
 * call, while create() returns one shared factory from InstanceHolder, which the JVM initializes
 * on first access.
 */
package com.daldadex.iti.libraries.camera.analytics;

import dagger.internal.Factory;

public final class CameraAdobeTracker_Factory implements Factory<CameraAdobeTracker> {
  @Override
  public CameraAdobeTracker get() {
    return provideInstance();
  }

  public static CameraAdobeTracker provideInstance() {
    return new CameraAdobeTracker();
  }

  public static CameraAdobeTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  static final class InstanceHolder {
    private static final CameraAdobeTracker_Factory INSTANCE = new CameraAdobeTracker_Factory();

    private InstanceHolder() {}
  }
}
