/*
 * Supplies a ShareCodePixAdobeTracker to a Dagger graph via the module's
 * provideShareCodePixAdobeTracker. get() delegates to provideTracker(), which hands the stored
 * module to the static provideTracker(module). The static method can also be called directly with
 * any module instance.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.analytics.ShareCodePixAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvideShareCodePixAdobeTrackerFactory implements Factory<ShareCodePixAdobeTracker> {
  private final ReceiveModule.ReceiveProvidingModule providingModule;

  public ReceiveModule_ReceiveProvidingModule_ProvideShareCodePixAdobeTrackerFactory(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  @Override
  public ShareCodePixAdobeTracker get() {
    return provideTracker();
  }

  public ShareCodePixAdobeTracker provideTracker() {
    return provideTracker(providingModule);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideShareCodePixAdobeTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideShareCodePixAdobeTrackerFactory(providingModule);
  }

  public static ShareCodePixAdobeTracker provideTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // No result is stored, so each call invokes the module again; a null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShareCodePixAdobeTracker());
  }
}
