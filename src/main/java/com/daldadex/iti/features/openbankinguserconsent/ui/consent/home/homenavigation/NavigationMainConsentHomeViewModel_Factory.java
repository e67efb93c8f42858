/*
 * Builds a NavigationMainConsentHomeViewModel on demand from three providers: the home-information
 * use case, the carousel-institutions use case and a coroutine dispatcher. get asks each provider
 * for its value and passes the values to newInstance, which calls the view model's constructor.
 * newInstance can also be called directly with dependencies that are already at hand.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.consent.home.homenavigation;

import br.com.daldadex.iti.feature.domain.usecase.getcarouselinstitutions.GetCarouselInstitutionsUseCase;
import br.com.daldadex.iti.feature.domain.usecase.gethomeinformation.GetHomeInformationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NavigationMainConsentHomeViewModel_Factory implements Factory<NavigationMainConsentHomeViewModel> {
  private final Provider<GetHomeInformationUseCase> homeInformationUseCaseProvider;

  private final Provider<GetCarouselInstitutionsUseCase> carouselInstitutionsUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NavigationMainConsentHomeViewModel_Factory(
      Provider<GetHomeInformationUseCase> homeInformationUseCaseProvider,
      Provider<GetCarouselInstitutionsUseCase> carouselInstitutionsUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.homeInformationUseCaseProvider = homeInformationUseCaseProvider;
    this.carouselInstitutionsUseCaseProvider = carouselInstitutionsUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NavigationMainConsentHomeViewModel get() {
    // Each call asks all three providers again, so whether instances are shared across view models
    // depends on how those providers are bound.
    return newInstance(homeInformationUseCaseProvider.get(), carouselInstitutionsUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static NavigationMainConsentHomeViewModel newInstance(
      GetHomeInformationUseCase homeInformationUseCase,
      GetCarouselInstitutionsUseCase carouselInstitutionsUseCase, CoroutineDispatcher dispatcher) {
    // The argument order must match the constructor's parameter order.
    return new NavigationMainConsentHomeViewModel(homeInformationUseCase, carouselInstitutionsUseCase, dispatcher);
  }
}
