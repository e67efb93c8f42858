/*
 * Supplies a DigitalWithdrawalAdobeTracker that the module creates without inputs. get() goes
 * through createDigitalWithdrawalAdobeTracker() to the static proxy, which calls the module and
 * throws NullPointerException on a null result.
 */
package com.daldadex.iti.di;

import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory implements Factory<DigitalWithdrawalAdobeTracker> {
  @Override
  public DigitalWithdrawalAdobeTracker get() {
    return createDigitalWithdrawalAdobeTracker();
  }

  public DigitalWithdrawalAdobeTracker createDigitalWithdrawalAdobeTracker() {
    return proxyProvidesDigitalWithdrawalAdobeTracker();
  }

  /**
   * Needs no factory state, so it can be called statically without an instance.
   */
  public static DigitalWithdrawalAdobeTracker proxyProvidesDigitalWithdrawalAdobeTracker() {
    return Preconditions.checkNotNullFromProvides(UnifiedDataModule.provideDigitalWithdrawalAdobeTracker());
  }

  static final class InstanceHolder {
    private static final UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory INSTANCE = new UnifiedDataModule_ProvidesDigitalWithdrawalAdobeTrackerFactory();

    private InstanceHolder() {}
  }
}
