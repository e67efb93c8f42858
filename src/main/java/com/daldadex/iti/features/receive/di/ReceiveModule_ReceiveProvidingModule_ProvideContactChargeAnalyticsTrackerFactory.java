/*
 * Supplies ContactChargeAnalyticsTracker to Dagger by calling a no-argument method on a held
 * ReceiveProvidingModule instance. The factory has no other dependencies, so get() only forwards
 * the module to the static method, which calls it and rejects null.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.analytics.ContactChargeAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory implements Factory<ContactChargeAnalyticsTracker> {
  private final ReceiveModule.ReceiveProvidingModule module;

  public ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory(
      ReceiveModule.ReceiveProvidingModule module) {
    this.module = module;
  }

  @Override
  public ContactChargeAnalyticsTracker get() {
    // Calls the module method anew on every get(); the factory itself keeps no tracker between
    // calls.
    return provideContactChargeAnalyticsTracker(module);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule module) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideContactChargeAnalyticsTrackerFactory(module);
  }

  /**
   * Static form usable with any module instance. The result goes through Preconditions.checkNotNullFromProvides.
   */
  public static ContactChargeAnalyticsTracker provideContactChargeAnalyticsTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // If the module returns null, a NullPointerException is thrown here rather than an absent
    // tracker being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideContactChargeAnalyticsTracker());
  }
}
