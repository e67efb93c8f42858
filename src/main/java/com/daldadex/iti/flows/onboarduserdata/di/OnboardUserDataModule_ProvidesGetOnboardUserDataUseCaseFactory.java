/*
 * Supplies a GetOnboardUserDataUseCase that OnboardUserDataModule builds from the onboard
 * repository and an AddPhoneUseCase. get() resolves the repository first, then the add-phone use
 * case, and passes both with the module to the static provideUseCase. Direct callers of
 * provideUseCase give both dependencies themselves, in the same order.
 */
package com.daldadex.iti.flows.onboarduserdata.di;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory implements Factory<GetOnboardUserDataUseCase> {
  private final OnboardUserDataModule module;

  private final Provider<OnboardUserDataRepository> repositoryProvider;

  private final Provider<AddPhoneUseCase> addPhoneUseCaseProvider;

  public OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory(
      OnboardUserDataModule module,
      Provider<OnboardUserDataRepository> repositoryProvider,
      Provider<AddPhoneUseCase> addPhoneUseCaseProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.addPhoneUseCaseProvider = addPhoneUseCaseProvider;
  }

  @Override
  public GetOnboardUserDataUseCase get() {
    // Both providers are queried afresh on each call, so repeated calls build a new use case from
    // whatever instances the providers return.
    return provideUseCase(module, repositoryProvider.get(), addPhoneUseCaseProvider.get());
  }

  public static OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory create(
      OnboardUserDataModule module,
      Provider<OnboardUserDataRepository> repositoryProvider,
      Provider<AddPhoneUseCase> addPhoneUseCaseProvider) {
    return new OnboardUserDataModule_ProvidesGetOnboardUserDataUseCaseFactory(module, repositoryProvider, addPhoneUseCaseProvider);
  }

  public static GetOnboardUserDataUseCase provideUseCase(OnboardUserDataModule module,
      OnboardUserDataRepository repository, AddPhoneUseCase apuc) {
    // The module method takes the repository before the add-phone use case. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideGetOnboardUserDataUseCase(repository, apuc));
  }
}
