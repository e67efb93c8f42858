/*
 * Constructs ResolveLocationForFraudUseCase from a GetLocationForFraudRepository and a
 * GetLocationInformationRepository. get() delegates to createUseCase(), which obtains one of each
 * from the stored providers and calls newInstance. newInstance invokes the constructor, so each
 * get() returns a new use case. create() is a static alternative to the constructor.
 */
package com.daldadex.iti.features.consent.domain.geolocation.usecase;

import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationForFraudRepository;
import com.daldadex.iti.features.consent.data.geolocation.repository.GetLocationInformationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveLocationForFraudUseCase_Factory implements Factory<ResolveLocationForFraudUseCase> {
  private final Provider<GetLocationForFraudRepository> fraudRepositoryProvider;

  private final Provider<GetLocationInformationRepository> locationRepositoryProvider;

  @Override
  public ResolveLocationForFraudUseCase get() {
    return createUseCase();
  }

  public ResolveLocationForFraudUseCase_Factory(
      Provider<GetLocationForFraudRepository> fraudRepositoryProvider,
      Provider<GetLocationInformationRepository> locationRepositoryProvider) {
    this.fraudRepositoryProvider = fraudRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  public ResolveLocationForFraudUseCase createUseCase() {
    // Arguments follow newInstance's parameter order, fraud repository first and then location
    // repository, and each provider is asked once per call.
    return newInstance(fraudRepositoryProvider.get(), locationRepositoryProvider.get());
  }

  public static ResolveLocationForFraudUseCase_Factory create(
      Provider<GetLocationForFraudRepository> fraudRepositoryProvider,
      Provider<GetLocationInformationRepository> locationRepositoryProvider) {
    return new ResolveLocationForFraudUseCase_Factory(fraudRepositoryProvider, locationRepositoryProvider);
  }

  /**
   * Usable without providers when both repositories are already at hand; neither is null-checked.
   */
  public static ResolveLocationForFraudUseCase newInstance(
      GetLocationForFraudRepository fraudRepository,
      GetLocationInformationRepository locationRepository) {
    return new ResolveLocationForFraudUseCase(fraudRepository, locationRepository);
  }
}
