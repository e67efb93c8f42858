/*
 * Produces a WarningMissingAdvantagesViewModel for Dagger by taking a GetConsentContextUseCase
 * from its provider and passing it to the module's provideWarningMissingAdvantagesViewModel.
 * Construction through create or the constructor only keeps the two references. Each get call asks
 * the provider and the module again.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getconsentcontext.GetConsentContextUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.warningmissingadvantages.WarningMissingAdvantagesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesWarningMissingAdvantagesViewModelFactory implements Factory<WarningMissingAdvantagesViewModel> {
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<GetConsentContextUseCase> getConsentContextProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesWarningMissingAdvantagesViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetConsentContextUseCase> getConsentContextProvider) {
    this.module = module;
    this.getConsentContextProvider = getConsentContextProvider;
  }

  @Override
  public WarningMissingAdvantagesViewModel get() {
    // If the provider throws, the module method is never reached and the exception leaves get
    // unchanged.
    return provideWarningMissingAdvantagesViewModel(module, getConsentContextProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesWarningMissingAdvantagesViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetConsentContextUseCase> getConsentContextProvider) {
    // Builds the factory without touching the provider, so no use case is created here.
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesWarningMissingAdvantagesViewModelFactory(module, getConsentContextProvider);
  }

  public static WarningMissingAdvantagesViewModel provideWarningMissingAdvantagesViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance,
      GetConsentContextUseCase gccuc) {
    // The module's result is checked for null, and null becomes a NullPointerException. Any other
    // value is returned directly.
    return Preconditions.checkNotNullFromProvides(instance.provideWarningMissingAdvantagesViewModel(gccuc));
  }
}
