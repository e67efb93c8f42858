package br.com.daldadex.it.features.divisionaccounts;

import br.com.daldadex.it.features.divisionaccounts.viewmodels.SplitPaymentViewModel;

import dagger.MembersInjector;

public final class SplitPaymentToContactsActivity_MembersInjector implements MembersInjector<SplitPaymentToContactsActivity> {
  /**
   * Only writes the field, so the activity instance must already exist.
   */
  public static void injectViewModel(SplitPaymentToContactsActivity instance,
      SplitPaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
