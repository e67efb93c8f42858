package br.com.daldadex.it.features.divisionaccounts;

import br.com.daldadex.it.features.divisionaccounts.viewmodels.DivisionViewModel;

import dagger.MembersInjector;

public final class DivisionActivity_MembersInjector implements MembersInjector<DivisionActivity> {
  /**
   * Stores the view model unchanged; nothing is created or validated here.
   */
  public static void injectViewModel(DivisionActivity instance, DivisionViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
