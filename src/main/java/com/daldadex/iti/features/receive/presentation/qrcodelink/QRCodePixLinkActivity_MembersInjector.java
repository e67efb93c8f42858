/*
 * Sets the link view model, router and Pix link tracker on the Pix QR code link activity. The view
 * model and router types match the iti link injector, while the tracker is
 * QrCodePixLinkAdobeTracker. The providers are stored at construction and read only in
 * injectMembers, one value each, assigned in view model, router, tracker order.
 */
package com.daldadex.iti.features.receive.presentation.qrcodelink;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.receive.analytics.QrCodePixLinkAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodePixLinkActivity_MembersInjector implements MembersInjector<QRCodePixLinkActivity> {
  private final Provider<QRCodeLinkViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<QrCodePixLinkAdobeTracker> trackerProvider;

  public QRCodePixLinkActivity_MembersInjector(Provider<QRCodeLinkViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<QrCodePixLinkAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(QRCodePixLinkActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(QRCodePixLinkActivity instance, QRCodeLinkViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(QRCodePixLinkActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  /**
   * Assigns whatever is passed, null included, and overwrites any tracker the activity already
   * held.
   */
  public static void injectTracker(QRCodePixLinkActivity instance,
      QrCodePixLinkAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
