/*
 * Provides the single installment tracker from the module's provideAdobeTracker, with no other
 * providers involved. get() and createSingleInstallmentAdobeTracker both end in the static proxy,
 * which rejects a null tracker.
 */
package com.daldadex.iti.features.singleinstallment.di;

import com.daldadex.iti.features.singleinstallment.analytics.SingleInstallmentAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory implements Factory {
  /**
   * Final and set once in the constructor; every tracker request goes to this same module
   * instance.
   */
  private final SingleInstallmentModule.ProvidingModule providingModule;

  public SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory(
      SingleInstallmentModule.ProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  @Override
  public Object get() {
    return createSingleInstallmentAdobeTracker();
  }

  public SingleInstallmentAdobeTracker createSingleInstallmentAdobeTracker() {
    // Nothing is cached, so each call asks the module again; whether one tracker is shared depends
    // on how the binding is scoped.
    return proxyProvidesSingleInstallmentAdobeTracker(providingModule);
  }

  public static SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory create(
      SingleInstallmentModule.ProvidingModule providingModule) {
    return new SingleInstallmentModule_ProvidingModule_ProvidesSingleInstallmentAdobeTrackerFactory(providingModule);
  }

  /**
   * Static path for when the module instance is already at hand. The tracker passes through
   * Preconditions.checkNotNullFromProvides before being returned.
   */
  public static SingleInstallmentAdobeTracker proxyProvidesSingleInstallmentAdobeTracker(
      SingleInstallmentModule.ProvidingModule instance) {
    return Preconditions.checkNotNullFromProvides( instance.provideAdobeTracker());
  }
}
