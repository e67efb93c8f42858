/*
 * Puts a SplitPaymentViewModel from a provider into a SplitPaymentToContactsActivity. The
 * constructor and create both just keep the provider. Each injectMembers call fetches a value with
 * get and passes it to the static injectViewModel, which writes the field.
 */
package br.com.daldadex.it.features.divisionaccounts;

import br.com.daldadex.it.features.divisionaccounts.viewmodels.SplitPaymentViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplitPaymentToContactsActivity_MembersInjector implements MembersInjector<SplitPaymentToContactsActivity> {
  private final Provider<SplitPaymentViewModel> viewModelProvider;

  public SplitPaymentToContactsActivity_MembersInjector(Provider<SplitPaymentViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<SplitPaymentToContactsActivity> create(Provider<SplitPaymentViewModel> viewModelProvider) {
    return new SplitPaymentToContactsActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(SplitPaymentToContactsActivity instance) {
    // Calling injectMembers a second time fetches again and overwrites the field already set.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(SplitPaymentToContactsActivity instance,
      SplitPaymentViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
