/*
 * Supplies a DigitalWithdrawalAdobeTracker from a no-argument method on
 * UnifiedDataModule.Companion. It calls that method on each get() and throws a
 * NullPointerException if it returns null.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_Companion_ProvidesDigitalWithdrawalAdobeTrackerFactory implements Factory<DigitalWithdrawalAdobeTracker> {
  @Override
  public DigitalWithdrawalAdobeTracker get() {
    return create();
  }

  public DigitalWithdrawalAdobeTracker create() {
    return provideDigitalWithdrawalAdobeTracker();
  }

  public static DigitalWithdrawalAdobeTracker provideDigitalWithdrawalAdobeTracker() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.Companion.provideDigitalWithdrawalAdobeTracker());
  }

  /**
   * The JVM builds INSTANCE once, the first time this nested class is touched; the factory has no
   * state, so one instance is enough.
   */
  static final class InstanceHolder {
    private static final UnifiedDataModule_Companion_ProvidesDigitalWithdrawalAdobeTrackerFactory INSTANCE = new UnifiedDataModule_Companion_ProvidesDigitalWithdrawalAdobeTrackerFactory();

    private InstanceHolder() {}
  }
}
