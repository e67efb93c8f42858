/*
 * Supplies the QR code Pix info bottom sheet tracker to Dagger. The module method takes no
 * arguments, so the factory stores only the module, and get() calls the static helper with it.
 */
package com.daldadex.iti.features.receive.di;

import com.daldadex.iti.features.receive.analytics.QRCodePixInfoBottomSheetAdobeTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiveModule_ReceiveProvidingModule_ProvideQRCodePixInfoBottomSheetAdobeTrackerFactory implements Factory<QRCodePixInfoBottomSheetAdobeTracker> {
  /**
   * The module is the only state this factory holds; every get() goes back to it.
   */
  private final ReceiveModule.ReceiveProvidingModule module;

  public ReceiveModule_ReceiveProvidingModule_ProvideQRCodePixInfoBottomSheetAdobeTrackerFactory(
      ReceiveModule.ReceiveProvidingModule module) {
    this.module = module;
  }

  @Override
  public QRCodePixInfoBottomSheetAdobeTracker get() {
    return provideQRCodePixInfoBottomSheetAdobeTracker(module);
  }

  public static ReceiveModule_ReceiveProvidingModule_ProvideQRCodePixInfoBottomSheetAdobeTrackerFactory create(
      ReceiveModule.ReceiveProvidingModule module) {
    return new ReceiveModule_ReceiveProvidingModule_ProvideQRCodePixInfoBottomSheetAdobeTrackerFactory(module);
  }

  public static QRCodePixInfoBottomSheetAdobeTracker provideQRCodePixInfoBottomSheetAdobeTracker(
      ReceiveModule.ReceiveProvidingModule instance) {
    // A null tracker from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideQRCodePixInfoBottomSheetAdobeTracker());
  }
}
