/*
 * Builds a WarningMissingAdvantagesViewModel whose single dependency is the consent-context use
 * case, which ConsentStatusViewModel also depends on. get resolves the use case and forwards it to
 * newInstance, which constructs the view model.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages;

import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WarningMissingAdvantagesViewModel_Factory implements Factory<WarningMissingAdvantagesViewModel> {
  private final Provider<GetConsentContextUseCase> getConsentContextUseCaseProvider;

  public WarningMissingAdvantagesViewModel_Factory(
      Provider<GetConsentContextUseCase> getConsentContextUseCaseProvider) {
    this.getConsentContextUseCaseProvider = getConsentContextUseCaseProvider;
  }

  @Override
  public WarningMissingAdvantagesViewModel get() {
    // Resolves the provider anew on every call, so each view model gets whatever instance the
    // provider returns at that moment.
    return newInstance(getConsentContextUseCaseProvider.get());
  }

  public static WarningMissingAdvantagesViewModel newInstance(
      GetConsentContextUseCase getConsentContextUseCase) {
    return new WarningMissingAdvantagesViewModel(getConsentContextUseCase);
  }
}
