/*
 * Builds GetLimitAnalysisPeriod instances for Dagger, taking a CreditCardLocalRepository from the
 * injected provider only when an instance is requested.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment;

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLimitAnalysisPeriod_Factory implements Factory<GetLimitAnalysisPeriod> {
  /**
   * The provider is held instead of the repository itself, so the lookup waits until get() runs.
   */
  private final Provider<CreditCardLocalRepository> localRepositoryProvider;

  public GetLimitAnalysisPeriod_Factory(Provider<CreditCardLocalRepository> localRepositoryProvider) {
    this.localRepositoryProvider = localRepositoryProvider;
  }

  @Override
  public GetLimitAnalysisPeriod get() {
    // Each call resolves the provider again and constructs a new use case object.
    return newInstance(localRepositoryProvider.get());
  }

  public static GetLimitAnalysisPeriod newInstance(CreditCardLocalRepository localRepository) {
    return new GetLimitAnalysisPeriod(localRepository);
  }
}
