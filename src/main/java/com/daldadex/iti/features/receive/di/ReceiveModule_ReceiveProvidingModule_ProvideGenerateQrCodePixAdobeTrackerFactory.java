/*
 * Exposes the Pix QR code generation tracker to Dagger. The module method takes no arguments, so
 * the factory stores only the module, and get() simply forwards to the static helper.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.analytics.GenerateQrCodePixAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvideGenerateQrCodePixAdobeTrackerFactory implements Factory<GenerateQrCodePixAdobeTracker> {
  private final ReceiveModule.ReceiveProvidingModule module;

  public ReceiveModule_ReceiveProvidingModule_ProvideGenerateQrCodePixAdobeTrackerFactory(
      ReceiveModule.ReceiveProvidingModule module) {
    this.module = module;
  }

  @Override
  public GenerateQrCodePixAdobeTracker get() {
    return provideGenerateQrCodePixAdobeTracker(module);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideGenerateQrCodePixAdobeTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule module) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideGenerateQrCodePixAdobeTrackerFactory(module);
  }

  public static GenerateQrCodePixAdobeTracker provideGenerateQrCodePixAdobeTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // Whatever the module returns is passed through unchanged unless it is null, in which case
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGenerateQrCodePixAdobeTracker());
  }
}
