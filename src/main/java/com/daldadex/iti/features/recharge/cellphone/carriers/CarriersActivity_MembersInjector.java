/*
 * Sets the recharge view model and a carriers dialog on the carriers activity. Both come from
 * stored providers that are read on each injectMembers call, view model first and then the dialog,
 * and each value is passed to a static setter.
 */
package com.daldadex.iti.features.recharge.cellphone.carriers;

import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel;
import com.daldadex.iti.features.recharge.cellphone.dialog.CarriersDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarriersActivity_MembersInjector implements MembersInjector<CarriersActivity> {
  private final Provider<RechargeViewModel> viewModelProvider;

  private final Provider<CarriersDialog> carriersDialogProvider;

  public CarriersActivity_MembersInjector(Provider<RechargeViewModel> viewModelProvider,
      Provider<CarriersDialog> carriersDialogProvider) {
    this.viewModelProvider = viewModelProvider;
    this.carriersDialogProvider = carriersDialogProvider;
  }

  @Override
  public void injectMembers(CarriersActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectCarriersDialog(instance, carriersDialogProvider.get());
  }

  public static void injectViewModel(CarriersActivity instance, RechargeViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Stores the dialog as given. The setter checks neither for null nor for a dialog the activity
   * already holds.
   */
  public static void injectCarriersDialog(CarriersActivity instance,
      CarriersDialog carriersDialog) {
    instance.carriersDialog = carriersDialog;
  }
}
