/*
 * Sets the link view model, router and link tracker on the iti QR code link activity. Its view
 * model type is the same QRCodeLinkViewModel that the Pix link injector uses; only the tracker
 * type differs. injectMembers reads the three stored providers in order and assigns each result
 * through a static setter.
 */
package com.daldadex.iti.features.receive.presentation.qrcodelink;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.receive.analytics.QrCodeItiLinkAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QRCodeItiLinkActivity_MembersInjector implements MembersInjector<QRCodeItiLinkActivity> {
  private final Provider<QRCodeLinkViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<QrCodeItiLinkAdobeTracker> trackerProvider;

  public QRCodeItiLinkActivity_MembersInjector(Provider<QRCodeLinkViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<QrCodeItiLinkAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(QRCodeItiLinkActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * A direct field write with no checks. Callers may use it on its own to substitute a view model,
   * and the field must be reachable from this package.
   */
  public static void injectViewModel(QRCodeItiLinkActivity instance, QRCodeLinkViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(QRCodeItiLinkActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(QRCodeItiLinkActivity instance, QrCodeItiLinkAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
