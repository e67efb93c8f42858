/*
 * Sets the viewModel field of a DivisionActivity. injectMembers fetches a value with get on each
 * call and hands it to the static injectViewModel, which assigns the field directly.
 */
package br.com.daldadex.it.features.divisionaccounts;

import br.com.daldadex.it.features.divisionaccounts.viewmodels.DivisionViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DivisionActivity_MembersInjector implements MembersInjector<DivisionActivity> {
  private final Provider<DivisionViewModel> viewModelProvider;

  public DivisionActivity_MembersInjector(Provider<DivisionViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(DivisionActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Can be called without a provider, for example with a view model that is already built.
   */
  public static void injectViewModel(DivisionActivity instance, DivisionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
