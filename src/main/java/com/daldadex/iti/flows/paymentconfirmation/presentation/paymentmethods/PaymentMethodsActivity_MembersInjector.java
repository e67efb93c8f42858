/*
 * Injects one field. injectMembers asks viewModelProvider once, and injectViewModel assigns the
 * result straight to the activity's viewModel field, which must stay visible to this package. A
 * null activity fails only after the provider has already run.
 */
package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaymentMethodsActivity_MembersInjector implements MembersInjector<PaymentMethodsActivity> {
  private final Provider<PaymentMethodsViewModel> viewModelProvider;

  public PaymentMethodsActivity_MembersInjector(
      Provider<PaymentMethodsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(PaymentMethodsActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(PaymentMethodsActivity instance,
      PaymentMethodsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
