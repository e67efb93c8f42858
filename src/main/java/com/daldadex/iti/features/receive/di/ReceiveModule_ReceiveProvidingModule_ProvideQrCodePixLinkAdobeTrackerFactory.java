/*
 * Supplies a QrCodePixLinkAdobeTracker to a Dagger graph from
 * ReceiveModule.ReceiveProvidingModule.provideQrCodePixLinkAdobeTracker. get() forwards to
 * provideTracker(), which passes the stored module to the static overload that does the call.
 * Callers holding a module instance can use that static method without building a factory.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.analytics.QrCodePixLinkAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvideQrCodePixLinkAdobeTrackerFactory implements Factory<QrCodePixLinkAdobeTracker> {
  private final ReceiveModule.ReceiveProvidingModule providingModule;

  public ReceiveModule_ReceiveProvidingModule_ProvideQrCodePixLinkAdobeTrackerFactory(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  @Override
  public QrCodePixLinkAdobeTracker get() {
    return provideTracker();
  }

  public QrCodePixLinkAdobeTracker provideTracker() {
    return provideTracker(providingModule);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideQrCodePixLinkAdobeTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideQrCodePixLinkAdobeTrackerFactory(providingModule);
  }

  public static QrCodePixLinkAdobeTracker provideTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // Each call reaches the module anew, since nothing is cached. A null return fails here with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodePixLinkAdobeTracker());
  }
}
