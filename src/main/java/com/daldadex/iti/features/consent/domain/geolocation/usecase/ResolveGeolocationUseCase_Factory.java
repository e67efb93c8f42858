/*
 * Assembles ResolveGeolocationUseCase from four dependencies: the GetGeolocationConsentUseCase,
 * the GetLocationInformationRepository, the ConsentActivityService and a Boolean flag. get() calls
 * createUseCase(), which resolves every provider and passes the results to newInstance, which runs
 * the constructor. The Boolean provider's value is unboxed into the constructor's primitive
 * parameter.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository;
import com.daldadex.iti.features.consent.ui.geolocation.consent.ConsentActivityService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveGeolocationUseCase_Factory implements Factory<ResolveGeolocationUseCase> {
  private final Provider<GetGeolocationConsentUseCase> getConsentUseCaseProvider;

  private final Provider<GetLocationInformationRepository> locationRepositoryProvider;

  private final Provider<ConsentActivityService> activityServiceProvider;

  /**
   * Supplies the consentEnabled argument; its Boolean is unboxed at the call in createUseCase.
   */
  private final Provider<Boolean> consentEnabledProvider;

  @Override
  public ResolveGeolocationUseCase get() {
    return createUseCase();
  }

  public ResolveGeolocationUseCase_Factory(
      Provider<GetGeolocationConsentUseCase> getConsentUseCaseProvider,
      Provider<GetLocationInformationRepository> locationRepositoryProvider,
      Provider<ConsentActivityService> activityServiceProvider,
      Provider<Boolean> consentEnabledProvider) {
    this.getConsentUseCaseProvider = getConsentUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.activityServiceProvider = activityServiceProvider;
    this.consentEnabledProvider = consentEnabledProvider;
  }

  public ResolveGeolocationUseCase createUseCase() {
    // The providers are queried left to right in argument order. A null Boolean from
    // consentEnabledProvider throws NullPointerException when it is unboxed to the boolean
    // parameter of newInstance.
    return newInstance(getConsentUseCaseProvider.get(), locationRepositoryProvider.get(), activityServiceProvider.get(), consentEnabledProvider.get());
  }

  public static ResolveGeolocationUseCase_Factory create(
      Provider<GetGeolocationConsentUseCase> getConsentUseCaseProvider,
      Provider<GetLocationInformationRepository> locationRepositoryProvider,
      Provider<ConsentActivityService> activityServiceProvider,
      Provider<Boolean> consentEnabledProvider) {
    return new ResolveGeolocationUseCase_Factory(getConsentUseCaseProvider, locationRepositoryProvider, activityServiceProvider, consentEnabledProvider);
  }

  /**
   * Takes the flag as a primitive, so callers passing it directly cannot supply null.
   */
  public static ResolveGeolocationUseCase newInstance(
      GetGeolocationConsentUseCase getConsentUseCase,
      GetLocationInformationRepository locationRepository,
      ConsentActivityService activityService, boolean consentEnabled) {
    return new ResolveGeolocationUseCase(getConsentUseCase, locationRepository, activityService, consentEnabled);
  }
}
