/*
 * Sets four fields on the Pix QR code generation activity: the view model, the router, the screen
 * tracker and a separate tracker for the QR code info bottom sheet. The constructor stores four
 * providers, and injectMembers reads them in that order, passing each result to its static setter.
 * The two trackers are distinct types held in distinct fields, so replacing one does not touch the
 * other.
 */
package com.daldadex.iti.features.receive.presentation.generatedqrcode;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.receive.analytics.GenerateQrCodePixAdobeTracker;
import com.daldadex.iti.features.receive.analytics.QRCodePixInfoBottomSheetAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenerateQrCodePixActivity_MembersInjector implements MembersInjector<GenerateQrCodePixActivity> {
  private final Provider<GeneratedQRCodeViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<GenerateQrCodePixAdobeTracker> trackerProvider;

  /**
   * Kept apart from trackerProvider because the activity holds the bottom sheet tracker in its own
   * field.
   */
  private final Provider<QRCodePixInfoBottomSheetAdobeTracker> qrCodePixInfoBottomSheetTrackerProvider;

  public GenerateQrCodePixActivity_MembersInjector(
      Provider<GeneratedQRCodeViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<GenerateQrCodePixAdobeTracker> trackerProvider,
      Provider<QRCodePixInfoBottomSheetAdobeTracker> qrCodePixInfoBottomSheetTrackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
    this.qrCodePixInfoBottomSheetTrackerProvider = qrCodePixInfoBottomSheetTrackerProvider;
  }

  @Override
  public void injectMembers(GenerateQrCodePixActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectQrCodePixInfoBottomSheetTracker(instance, qrCodePixInfoBottomSheetTrackerProvider.get());
  }

  public static void injectViewModel(GenerateQrCodePixActivity instance,
      GeneratedQRCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(GenerateQrCodePixActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(GenerateQrCodePixActivity instance,
      GenerateQrCodePixAdobeTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * The setter's name differs from the field it writes, qrCodePixInfoBottomSheetAdobeTracker. That
   * field must be visible from this package.
   */
  public static void injectQrCodePixInfoBottomSheetTracker(GenerateQrCodePixActivity instance,
      QRCodePixInfoBottomSheetAdobeTracker qrCodePixInfoBottomSheetAdobeTracker) {
    instance.qrCodePixInfoBottomSheetAdobeTracker = qrCodePixInfoBottomSheetAdobeTracker;
  }
}
