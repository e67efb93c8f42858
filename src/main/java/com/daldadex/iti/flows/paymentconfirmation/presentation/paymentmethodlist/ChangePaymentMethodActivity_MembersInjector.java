/*
 * Fills four fields of a ChangePaymentMethodActivity from Providers passed to the constructor: an
 * error dialog, its view model, a transfer validation view slice and an analytics tracker.
 * injectMembers resolves each provider in turn and passes the value to a static setter that
 * assigns the activity's field directly. Those fields must therefore stay visible to this package.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethodlist;

import br.com.daldadex.iti.sdk.customviews.dialog.SystemErrorDialog;

import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTracker;
import com.daldadex.iti.flows.paymentconfirmation.TransferValidationViewSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePaymentMethodActivity_MembersInjector implements MembersInjector<ChangePaymentMethodActivity> {
  private final Provider<SystemErrorDialog> errorDialogProvider;

  private final Provider<ChangePaymentMethodViewModel> viewModelProvider;

  private final Provider<TransferValidationViewSlice> transferValidationViewSliceProvider;

  private final Provider<PaymentAdobeTracker> adobeTrackerProvider;

  public ChangePaymentMethodActivity_MembersInjector(Provider<SystemErrorDialog> errorDialogProvider,
      Provider<ChangePaymentMethodViewModel> viewModelProvider,
      Provider<TransferValidationViewSlice> transferValidationViewSliceProvider,
      Provider<PaymentAdobeTracker> adobeTrackerProvider) {
    this.errorDialogProvider = errorDialogProvider;
    this.viewModelProvider = viewModelProvider;
    this.transferValidationViewSliceProvider = transferValidationViewSliceProvider;
    this.adobeTrackerProvider = adobeTrackerProvider;
  }

  @Override
  public void injectMembers(ChangePaymentMethodActivity instance) {
    // Providers are resolved one at a time in this fixed order, and a provider that throws leaves
    // the later fields unwritten. A null provider passed to the constructor is only stored there,
    // so it fails here with a NullPointerException.
    injectErrorDialog(instance, errorDialogProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectTransferValidationViewSlice(instance, transferValidationViewSliceProvider.get());
    injectAdobeTracker(instance, adobeTrackerProvider.get());
  }

  /**
   * This setter can be called on its own to set only this field. It makes no null check, so
   * passing null stores null.
   */
  public static void injectErrorDialog(ChangePaymentMethodActivity instance,
      SystemErrorDialog errorDialog) {
    instance.errorDialog = errorDialog;
  }

  public static void injectViewModel(ChangePaymentMethodActivity instance,
      ChangePaymentMethodViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectTransferValidationViewSlice(ChangePaymentMethodActivity instance,
      TransferValidationViewSlice transferValidationViewSlice) {
    instance.transferValidationViewSlice = transferValidationViewSlice;
  }

  public static void injectAdobeTracker(ChangePaymentMethodActivity instance,
      PaymentAdobeTracker adobeTracker) {
    instance.adobeTracker = adobeTracker;
  }
}
