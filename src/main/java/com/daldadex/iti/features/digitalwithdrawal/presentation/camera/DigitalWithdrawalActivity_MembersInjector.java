package com.daldadex.iti.features.digitalwithdrawal.presentation.camera;

import br.com.daldadex.iti.pix.qrcode_contracts.routers.PixQrCodeRoute;

import com.daldadex.iti.core.router.ModularizationRouter;
import com.daldadex.iti.features.digitalwithdrawal.tracker.DigitalWithdrawalAdobeTracker;

import dagger.MembersInjector;

/**
 * Assigns each dependency straight to a field of the activity. Those fields must stay visible to
 * this package and non-final, or these assignments stop compiling.
 */
public final class DigitalWithdrawalActivity_MembersInjector implements MembersInjector<DigitalWithdrawalActivity> {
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
