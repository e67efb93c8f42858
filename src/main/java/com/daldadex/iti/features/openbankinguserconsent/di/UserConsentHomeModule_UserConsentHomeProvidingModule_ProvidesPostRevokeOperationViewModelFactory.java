/*
 * Hands Dagger a PostRevokeOperationViewModel by taking a GetInstitutionThumbUseCase from its
 * provider and passing it to the module's providePostRevokeOperationViewModel. Each get repeats
 * both steps, so the factory itself keeps no view model.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getinstitutionthumb.GetInstitutionThumbUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.receiptdetails.dialog.PostRevokeOperationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesPostRevokeOperationViewModelFactory implements Factory<PostRevokeOperationViewModel> {
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<GetInstitutionThumbUseCase> getInstitutionThumbProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesPostRevokeOperationViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetInstitutionThumbUseCase> getInstitutionThumbProvider) {
    this.module = module;
    this.getInstitutionThumbProvider = getInstitutionThumbProvider;
  }

  @Override
  public PostRevokeOperationViewModel get() {
    // The provider is asked again on every call. Whether that gives a new use case or a shared one
    // depends on its binding.
    return providePostRevokeOperationViewModel(module, getInstitutionThumbProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesPostRevokeOperationViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetInstitutionThumbUseCase> getInstitutionThumbProvider) {
    // Stores the module and provider only; nothing is built until get.
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesPostRevokeOperationViewModelFactory(module, getInstitutionThumbProvider);
  }

  public static PostRevokeOperationViewModel providePostRevokeOperationViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance,
      GetInstitutionThumbUseCase gituc) {
    // A null view model from the module is turned into a NullPointerException, and any other
    // result passes through.
    return Preconditions.checkNotNullFromProvides(instance.providePostRevokeOperationViewModel(gituc));
  }
}
