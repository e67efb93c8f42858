/*
 * Supplies GetProductOriginUseCase objects to Dagger. get pulls an
 * OpenBankingUserConsentLocalRepository from the stored provider and hands it to newInstance,
 * which calls the use case constructor. The provider is held but not resolved, so the repository
 * is looked up only when get runs.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.usecase;

import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetProductOriginUseCase_Factory implements Factory<GetProductOriginUseCase> {
  private final Provider<OpenBankingUserConsentLocalRepository> repositoryProvider;

  public GetProductOriginUseCase_Factory(
      Provider<OpenBankingUserConsentLocalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProductOriginUseCase get() {
    // Each call asks the provider again, so whether instances share one repository depends on how
    // the provider is bound.
    return newInstance(repositoryProvider.get());
  }

  public static GetProductOriginUseCase_Factory create(
      Provider<OpenBankingUserConsentLocalRepository> repositoryProvider) {
    return new GetProductOriginUseCase_Factory(repositoryProvider);
  }

  public static GetProductOriginUseCase newInstance(
      OpenBankingUserConsentLocalRepository repository) {
    return new GetProductOriginUseCase(repository);
  }
}
