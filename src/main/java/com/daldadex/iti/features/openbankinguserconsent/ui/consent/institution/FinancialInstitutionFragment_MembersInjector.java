/*
 * Supplies a FinancialInstitutionFragment with its FinancialInstitutionViewModel. The provider
 * kept by the constructor or by create is asked for one view model each time injectMembers runs,
 * and injectFinancialInstitutionViewModel writes it into the fragment's field.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FinancialInstitutionFragment_MembersInjector implements MembersInjector<FinancialInstitutionFragment> {
  private Provider<FinancialInstitutionViewModel> financialInstitutionViewModelProvider;

  public FinancialInstitutionFragment_MembersInjector(
      Provider<FinancialInstitutionViewModel> financialInstitutionViewModelProvider) {
    this.financialInstitutionViewModelProvider = financialInstitutionViewModelProvider;
  }

  public static MembersInjector<FinancialInstitutionFragment> create(
      Provider<FinancialInstitutionViewModel> financialInstitutionViewModelProvider) {
    return new FinancialInstitutionFragment_MembersInjector(financialInstitutionViewModelProvider);
  }

  @Override
  public void injectMembers(FinancialInstitutionFragment instance) {
    // The provider is queried on every injection, so injecting the same fragment twice may replace
    // its view model with a different one.
    injectFinancialInstitutionViewModel(instance, financialInstitutionViewModelProvider.get());
  }

  public static void injectFinancialInstitutionViewModel(FinancialInstitutionFragment instance,
      FinancialInstitutionViewModel financialInstitutionViewModel) {
    instance.financialInstitutionViewModel = financialInstitutionViewModel;
  }
}
