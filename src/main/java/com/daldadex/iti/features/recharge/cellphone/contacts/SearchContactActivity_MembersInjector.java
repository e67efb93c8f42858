/*
 * Sets the contact view model on the contact search activity. The single stored provider is asked
 * once per injectMembers call, and the static setter writes its result.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchContactActivity_MembersInjector implements MembersInjector<SearchContactActivity> {
  private final Provider<ContactViewModel> viewModelProvider;

  public SearchContactActivity_MembersInjector(Provider<ContactViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SearchContactActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * No null check is made, so a null view model is stored as given.
   */
  public static void injectViewModel(SearchContactActivity instance, ContactViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
