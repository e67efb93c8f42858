/*
 * Sets the recharge limit dialog, the contacts view model and the recharge view model on the
 * cellphone recharge activity. The constructor stores three providers, and injectMembers asks them
 * in that order, assigning each result through a static setter. The dialog comes from the limits
 * flow package and is obtained from its provider like the other two dependencies.
 */
package com.daldadex.iti.features.recharge.cellphone;

import com.daldadex.iti.features.recharge.cellphone.contacts.ContactViewModel;
import com.daldadex.iti.flows.limits.dialog.LimitRechargeDialog;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
  private final Provider<LimitRechargeDialog> limitRechargeDialogProvider;

  /**
   * Provides the same ContactViewModel type that the contacts fragment and search activity
   * receive. Here it is stored in the activity's contactsViewModel field, not its viewModel field.
   */
  private final Provider<ContactViewModel> contactsViewModelProvider;

  private final Provider<RechargeViewModel> viewModelProvider;

  public RechargeActivity_MembersInjector(Provider<LimitRechargeDialog> limitRechargeDialogProvider,
      Provider<ContactViewModel> contactsViewModelProvider,
      Provider<RechargeViewModel> viewModelProvider) {
    this.limitRechargeDialogProvider = limitRechargeDialogProvider;
    this.contactsViewModelProvider = contactsViewModelProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(RechargeActivity instance) {
    injectLimitRechargeDialog(instance, limitRechargeDialogProvider.get());
    injectContactsViewModel(instance, contactsViewModelProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectLimitRechargeDialog(RechargeActivity instance,
      LimitRechargeDialog limitRechargeDialog) {
    instance.limitRechargeDialog = limitRechargeDialog;
  }

  public static void injectContactsViewModel(RechargeActivity instance,
      ContactViewModel contactsViewModel) {
    instance.contactsViewModel = contactsViewModel;
  }

  public static void injectViewModel(RechargeActivity instance, RechargeViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
