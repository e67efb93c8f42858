/*
 * Supplies an SdkAuthAdobeTracker that UnifiedDataModule.Companion builds with no inputs, and
 * rejects a null result with a NullPointerException. Each get() runs the module method again.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.data.analytics.sdktracker.SdkAuthAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_Companion_ProvidesAuthenticationAdobeTrackerFactory implements Factory<SdkAuthAdobeTracker> {
  @Override
  public SdkAuthAdobeTracker get() {
    return create();
  }

  public SdkAuthAdobeTracker create() {
    return provideAuthenticationAdobeTracker();
  }

  public static SdkAuthAdobeTracker provideAuthenticationAdobeTracker() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideSdkAuthAdobeTracker());
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, on first access to this nested class, which works
   * because the factory has no fields.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_Companion_ProvidesAuthenticationAdobeTrackerFactory INSTANCE = new UnifiedDataModule_Companion_ProvidesAuthenticationAdobeTrackerFactory();

    private InstanceHolder() {}
  }
}
