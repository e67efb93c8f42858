/*
 * Gives Dagger a UserConsentHomeV1ViewModel built by the module's
 * provideUserConsentHomeV1ViewModel from a GetDraftInfoUseCase. The use case is fetched from its
 * provider on every get, and the factory stores no view model between calls.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.consenthomev1.UserConsentHomeV1ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesUserConsentHomeV1ViewModelFactory implements Factory<UserConsentHomeV1ViewModel> {
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<GetDraftInfoUseCase> getDraftInfoProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesUserConsentHomeV1ViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetDraftInfoUseCase> getDraftInfoProvider) {
    this.module = module;
    // Stored without a null check. A null provider fails only when get calls it.
    this.getDraftInfoProvider = getDraftInfoProvider;
  }

  @Override
  public UserConsentHomeV1ViewModel get() {
    return provideUserConsentHomeV1ViewModel(module, getDraftInfoProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesUserConsentHomeV1ViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetDraftInfoUseCase> getDraftInfoProvider) {
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesUserConsentHomeV1ViewModelFactory(module, getDraftInfoProvider);
  }

  public static UserConsentHomeV1ViewModel provideUserConsentHomeV1ViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance, GetDraftInfoUseCase gdiuc) {
    // Rejects a null return from the module with a NullPointerException, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserConsentHomeV1ViewModel(gdiuc));
  }
}
