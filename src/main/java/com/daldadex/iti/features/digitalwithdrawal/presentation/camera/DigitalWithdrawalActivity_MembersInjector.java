/*
 * Fills the four injected fields of DigitalWithdrawalActivity: a DigitalWithdrawalViewModel, a
 * ModularizationRouter, a PixQrCodeRoute and a DigitalWithdrawalAdobeTracker. Dagger calls
 * injectMembers with the activity, which resolves each provider in turn and assigns the value
 * through a static inject method. The static methods let one field be set alone, for instance from
 * a test. Because they write the fields directly from this package, those fields cannot be private
 * in the activity.
 */
package com.daldadex.iti.features.digitalwithdrawal.presentation.camera;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigitalWithdrawalActivity_MembersInjector implements MembersInjector<DigitalWithdrawalActivity> {
  private final Provider<DigitalWithdrawalViewModel> viewModelProvider;

  private final Provider<ModularizationRouter> routerProvider;

  private final Provider<PixQrCodeRoute> pixQrCodeRouterProvider;

  private final Provider<DigitalWithdrawalAdobeTracker> trackerProvider;

  public DigitalWithdrawalActivity_MembersInjector(Provider<DigitalWithdrawalViewModel> viewModelProvider, Provider<ModularizationRouter> routerProvider, Provider<PixQrCodeRoute> pixQrCodeRouterProvider, Provider<DigitalWithdrawalAdobeTracker> trackerProvider) {
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.pixQrCodeRouterProvider = pixQrCodeRouterProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(DigitalWithdrawalActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRouter(instance, routerProvider.get());
    injectPixQrCodeRouter(instance, pixQrCodeRouterProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectViewModel(DigitalWithdrawalActivity instance,
      DigitalWithdrawalViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectRouter(DigitalWithdrawalActivity instance,
      ModularizationRouter router) {
    instance.router = router;
  }

  public static void injectPixQrCodeRouter(DigitalWithdrawalActivity instance,
      PixQrCodeRoute pixQrCodeRouter) {
    instance.pixQrCodeRouter = pixQrCodeRouter;
  }

  public static void injectTracker(DigitalWithdrawalActivity instance,
      DigitalWithdrawalAdobeTracker tracker) {
    instance.tracker = tracker;
  }
}
