/*
 * Produces a NavigationMainConsentHomeViewModel for Dagger from two use cases, home information
 * and carousel institutions, which it takes from providers on each get and passes to the module's
 * provideNavigationMainConsentHomeViewModel. Only references are stored at construction, so no use
 * case exists before the first get, and every get call runs the module method again rather than
 * reusing a view model.
 */
package com.daldadex.iti.features.openbankinguserconsent.di;

import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase;

import com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation.NavigationMainConsentHomeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesNavigationMainConsentHomeViewModelFactory implements Factory<NavigationMainConsentHomeViewModel> {
  private final UserConsentHomeModule.UserConsentHomeProvidingModule module;

  private final Provider<GetHomeInformationUseCase> getHomeInformationProvider;

  /**
   * GetCarouselInstitutionsUseCase is also injected into the base user consent home view model
   * factory in this package. Its binding, not this class, decides whether both get the same
   * instance.
   */
  private final Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsProvider;

  public UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesNavigationMainConsentHomeViewModelFactory(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetHomeInformationUseCase> getHomeInformationProvider,
      Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsProvider) {
    this.module = module;
    this.getHomeInformationProvider = getHomeInformationProvider;
    this.getCarouselInstitutionsProvider = getCarouselInstitutionsProvider;
  }

  @Override
  public NavigationMainConsentHomeViewModel get() {
    // The home-information provider is called first and the carousel provider second. A failure in
    // the first one skips the second provider and the module call.
    return provideNavigationMainConsentHomeViewModel(module, getHomeInformationProvider.get(), getCarouselInstitutionsProvider.get());
  }

  public static UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesNavigationMainConsentHomeViewModelFactory create(
      UserConsentHomeModule.UserConsentHomeProvidingModule module,
      Provider<GetHomeInformationUseCase> getHomeInformationProvider,
      Provider<GetCarouselInstitutionsUseCase> getCarouselInstitutionsProvider) {
    return new UserConsentHomeModule_UserConsentHomeProvidingModule_ProvidesNavigationMainConsentHomeViewModelFactory(module, getHomeInformationProvider, getCarouselInstitutionsProvider);
  }

  public static NavigationMainConsentHomeViewModel provideNavigationMainConsentHomeViewModel(
      UserConsentHomeModule.UserConsentHomeProvidingModule instance,
      GetHomeInformationUseCase ghiuc, GetCarouselInstitutionsUseCase gciuc) {
    // Makes a null return from the module fail immediately with a NullPointerException instead of
    // passing null on to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigationMainConsentHomeViewModel(ghiuc, gciuc));
  }
}
