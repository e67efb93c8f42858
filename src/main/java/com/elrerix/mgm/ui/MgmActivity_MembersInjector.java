/*
 * Fills MgmActivity's viewModel field. injectMembers takes one view model from the provider and
 * writes it through injectViewModel.
 */
package com.elrerix.mgm.ui;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MgmActivity_MembersInjector implements MembersInjector<MgmActivity> {
  private final Provider<MgmViewModel> viewModelProvider;

  public MgmActivity_MembersInjector(Provider<MgmViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<MgmActivity> create(Provider<MgmViewModel> viewModelProvider) {
    return new MgmActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(MgmActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(MgmActivity instance, MgmViewModel viewModel) {
    // This is a direct field write, so viewModel must stay visible from this package.
    instance.viewModel = viewModel;
  }
}
