/*
 * Supplies a GenerateQRCodeItiAdobeTracker to a Dagger graph from the module's
 * provideGenerateQRCodeItiAdobeTracker. get() goes through provideTracker() to the static
 * provideTracker(module), which performs the call. The module takes no arguments here, so the
 * factory holds nothing but the module reference.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.presentation.generatedqrcode.GenerateQRCodeItiAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvidesGenerateQRCodeItiAdobeTrackerFactory implements Factory<GenerateQRCodeItiAdobeTracker> {
  private final ReceiveModule.ReceiveProvidingModule providingModule;

  public ReceiveModule_ReceiveProvidingModule_ProvidesGenerateQRCodeItiAdobeTrackerFactory(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    this.providingModule = providingModule;
  }

  @Override
  public GenerateQRCodeItiAdobeTracker get() {
    return provideTracker();
  }

  public GenerateQRCodeItiAdobeTracker provideTracker() {
    return provideTracker(providingModule);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvidesGenerateQRCodeItiAdobeTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule providingModule) {
    return new ReceiveModule_ReceiveProvidingModule_ProvidesGenerateQRCodeItiAdobeTrackerFactory(providingModule);
  }

  public static GenerateQRCodeItiAdobeTracker provideTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // Nothing is cached, so every call runs the module method afresh. A null return raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGenerateQRCodeItiAdobeTracker());
  }
}
