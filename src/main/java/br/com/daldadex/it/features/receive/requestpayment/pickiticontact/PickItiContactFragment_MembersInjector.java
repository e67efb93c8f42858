/*
 * Assigns a PickItiContactsViewModel to the viewModel field of a PickItiContactFragment, taking a
 * value from its Provider on each injectMembers call; injectViewModel lets a caller set the field
 * directly.
 */
package br.com.daldadex.it.features.receive.requestpayment.pickiticontact;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PickItiContactFragment_MembersInjector implements MembersInjector<PickItiContactFragment> {
  @Override
  public void injectMembers(PickItiContactFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  private final Provider<PickItiContactsViewModel> viewModelProvider;

  public PickItiContactFragment_MembersInjector(
      Provider<PickItiContactsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Writes the field directly, so viewModel must be visible from this package.
   */
  public static void injectViewModel(
      br.com.daldadex.it.features.receive.requestpayment.pickiticontact.PickItiContactFragment instance,
      PickItiContactsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
