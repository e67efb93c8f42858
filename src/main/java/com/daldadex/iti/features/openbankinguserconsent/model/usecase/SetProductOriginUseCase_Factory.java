/*
 * Supplies SetProductOriginUseCase objects to Dagger, each built around an
 * OpenBankingUserConsentLocalRepository. The constructor and create only store the repository
 * provider. get resolves it at call time and hands it to newInstance, which calls the use case
 * constructor.
 */
package com.daldadex.iti.features.openbankinguserconsent.model.usecase;

import com.daldadex.iti.features.openbankinguserconsent.domain.repository.OpenBankingUserConsentLocalRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetProductOriginUseCase_Factory implements Factory<SetProductOriginUseCase> {
  private final Provider<OpenBankingUserConsentLocalRepository> repositoryProvider;

  public SetProductOriginUseCase_Factory(
      Provider<OpenBankingUserConsentLocalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetProductOriginUseCase get() {
    // A new use case object is created on every call, even when the provider returns the same
    // repository.
    return newInstance(repositoryProvider.get());
  }

  public static SetProductOriginUseCase_Factory create(
      Provider<OpenBankingUserConsentLocalRepository> repositoryProvider) {
    return new SetProductOriginUseCase_Factory(repositoryProvider);
  }

  public static SetProductOriginUseCase newInstance(
      OpenBankingUserConsentLocalRepository repository) {
    return new SetProductOriginUseCase(repository);
  }
}
