package com.daldadex.iti.features.openbankinguserconsent.ui.consent.institution;

import dagger.MembersInjector;

public final class FinancialInstitutionFragment_MembersInjector implements MembersInjector<FinancialInstitutionFragment> {
  /**
   * Assigns the fragment field directly; whatever is passed, including null, ends up in the
   * fragment.
   */
  public static void injectFinancialInstitutionViewModel(FinancialInstitutionFragment instance,
      FinancialInstitutionViewModel financialInstitutionViewModel) {
    instance.financialInstitutionViewModel = financialInstitutionViewModel;
  }
}
