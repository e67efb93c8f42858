/*
 * Gives Dagger an InfoAndDeadlineViewModel built by the module's provideInfoAndDeadlineViewModel
 * from a single GetDraftInfoUseCase. The provider is asked afresh on every get, and the result is
 * not cached here.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getdraftinfo.GetDraftInfoUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.infoanddeadline.InfoAndDeadlineViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesInfoAndDeadlineViewModelFactory implements Factory<InfoAndDeadlineViewModel> {
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<GetDraftInfoUseCase> getDraftInfoProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesInfoAndDeadlineViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetDraftInfoUseCase> getDraftInfoProvider) {
    this.module = module;
    // GetDraftInfoUseCase is also the only dependency of the V1 consent home factory in this
    // package. Sharing an instance between the two is decided by the provider's binding, not here.
    this.getDraftInfoProvider = getDraftInfoProvider;
  }

  @Override
  public InfoAndDeadlineViewModel get() {
    return provideInfoAndDeadlineViewModel(module, getDraftInfoProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesInfoAndDeadlineViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetDraftInfoUseCase> getDraftInfoProvider) {
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesInfoAndDeadlineViewModelFactory(module, getDraftInfoProvider);
  }

  public static InfoAndDeadlineViewModel provideInfoAndDeadlineViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance,
      GetDraftInfoUseCase gdiuc) {
    // A non-null module result is returned unchanged, and a null one raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInfoAndDeadlineViewModel(gdiuc));
  }
}
