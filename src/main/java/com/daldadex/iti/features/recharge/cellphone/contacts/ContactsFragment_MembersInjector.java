/*
 * Sets two view models on the contacts fragment: its own contact view model and the recharge view
 * model. injectMembers reads both stored providers, the contact view model first, and assigns them
 * through static setters.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts;

import com.daldadex.iti.features.recharge.cellphone.RechargeViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsFragment_MembersInjector implements MembersInjector<ContactsFragment> {
  private final Provider<ContactViewModel> viewModelProvider;

  private final Provider<RechargeViewModel> rechargeViewModelProvider;

  public ContactsFragment_MembersInjector(Provider<ContactViewModel> viewModelProvider,
      Provider<RechargeViewModel> rechargeViewModelProvider) {
    this.viewModelProvider = viewModelProvider;
    this.rechargeViewModelProvider = rechargeViewModelProvider;
  }

  @Override
  public void injectMembers(ContactsFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectRechargeViewModel(instance, rechargeViewModelProvider.get());
  }

  public static void injectViewModel(ContactsFragment instance, ContactViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Separate from injectViewModel because the fragment keeps the recharge view model in its own
   * field, rechargeViewModel.
   */
  public static void injectRechargeViewModel(ContactsFragment instance,
      RechargeViewModel rechargeViewModel) {
    instance.rechargeViewModel = rechargeViewModel;
  }
}
