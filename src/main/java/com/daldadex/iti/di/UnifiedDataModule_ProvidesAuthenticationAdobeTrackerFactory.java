/*
 * Provides an SdkAuthAdobeTracker that needs no inputs, so the factory has no fields and create()
 * returns one shared, lazily created instance.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_ProvidesAuthenticationAdobeTrackerFactory implements Factory<SdkAuthAdobeTracker> {
  @Override
  public SdkAuthAdobeTracker get() {
    return createAuthenticationAdobeTracker();
  }

  public SdkAuthAdobeTracker createAuthenticationAdobeTracker() {
    return proxyProvidesAuthenticationAdobeTracker();
  }

  public static UnifiedDataModule_ProvidesAuthenticationAdobeTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SdkAuthAdobeTracker proxyProvidesAuthenticationAdobeTracker() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideSdkAuthAdobeTracker());
  }

  /**
   * The JVM initializes this nested holder on first access, so INSTANCE is built once, the first
   * time create() is called.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_ProvidesAuthenticationAdobeTrackerFactory INSTANCE = new UnifiedDataModule_ProvidesAuthenticationAdobeTrackerFactory();

    private InstanceHolder() {}
  }
}
