/*
 * Sets the view model, router and tracker on the iti QR code activity. It uses the same
 * GeneratedQRCodeViewModel type as the Pix generation injector in this package but a different
 * tracker type, GenerateQRCodeItiAdobeTracker, which resolves from this package because no import
 * names it. Each injectMembers call reads the three providers in order and assigns the results
 * through static setters.
 */
package com.daldadex.iti.features.receive.presentation.generatedqrcode;

import com.daldadex.iti.core.router.ModularizationRouter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GeneratedQRCodeItiActivity_MembersInjector implements MembersInjector<GeneratedQRCodeItiActivity> {
  private final Provider<GeneratedQRCodeViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<GenerateQRCodeItiAdobeTracker> trackerProvider;

  public GeneratedQRCodeItiActivity_MembersInjector(
      Provider<GeneratedQRCodeViewModel> viewModelProvider,
      Provider<ModularizationRouter> routerProvider,
      Provider<GenerateQRCodeItiAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(GeneratedQRCodeItiActivity instance) {
    // Fields are set in the order listed. A failure in a later provider leaves the earlier fields
    // already assigned.
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(GeneratedQRCodeItiActivity instance,
      GeneratedQRCodeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(GeneratedQRCodeItiActivity instance, ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectTracker(GeneratedQRCodeItiActivity instance,
      GenerateQRCodeItiAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
