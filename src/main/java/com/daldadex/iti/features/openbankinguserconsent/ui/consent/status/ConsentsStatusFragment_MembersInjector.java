/*
 * Gives a ConsentsStatusFragment its ConsentStatusViewModel. injectMembers takes one from the
 * stored provider, and injectViewModel writes it into the fragment's viewModel field.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.status;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsentsStatusFragment_MembersInjector implements MembersInjector<ConsentsStatusFragment> {
  private final Provider<ConsentStatusViewModel> viewModelProvider;

  public ConsentsStatusFragment_MembersInjector(Provider<ConsentStatusViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ConsentsStatusFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(ConsentsStatusFragment instance,
      ConsentStatusViewModel viewModel) {
    // The field must stay non-private for this package-level write to compile.
    instance.viewModel = viewModel;
  }
}
