/*
 * Supplies a QrCodeItiLinkAdobeTracker to a Dagger graph by delegating to
 * ReceiveModule.ReceiveProvidingModule.provideQrCodeItiLinkAdobeTracker. A call to get() goes to
 * the instance provideTracker(), then to the static provideTracker(module), where the module is
 * actually invoked. The graph can therefore use either the factory object or the static method
 * directly.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.analytics.QrCodeItiLinkAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvideQrCodeItiLinkAdobeTrackerFactory implements Factory<QrCodeItiLinkAdobeTracker> {
  private final ReceiveModule.ReceiveProvidingModule providingModule;

  public ReceiveModule_ReceiveProvidingModule_ProvideQrCodeItiLinkAdobeTrackerFactory(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  @Override
  public QrCodeItiLinkAdobeTracker get() {
    return provideTracker();
  }

  public QrCodeItiLinkAdobeTracker provideTracker() {
    return provideTracker(providingModule);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideQrCodeItiLinkAdobeTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideQrCodeItiLinkAdobeTrackerFactory(providingModule);
  }

  public static QrCodeItiLinkAdobeTracker provideTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // No instance is kept here, so every call runs the module method again. A null from it ends in
    // a NullPointerException instead of being handed to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideQrCodeItiLinkAdobeTracker());
  }
}
