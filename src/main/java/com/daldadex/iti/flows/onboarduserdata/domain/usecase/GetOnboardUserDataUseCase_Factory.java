/*
 * Supplies GetOnboardUserDataUseCase instances that combine an OnboardUserDataRepository with an
 * AddPhoneUseCase. get goes through createUseCase, which resolves both providers on each call and
 * passes them to newInstance. The AddPhoneUseCase provider is itself usually backed by
 * AddPhoneUseCase_Factory, so its session arrives indirectly.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardUserDataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOnboardUserDataUseCase_Factory implements Factory<GetOnboardUserDataUseCase> {
  private Provider<OnboardUserDataRepository> userDataRepository;

  private Provider<AddPhoneUseCase> addPhoneUseCase;

  public GetOnboardUserDataUseCase_Factory(
      Provider<OnboardUserDataRepository> userDataRepository,
      Provider<AddPhoneUseCase> addPhoneUseCase) {
    this.userDataRepository = userDataRepository;
    this.addPhoneUseCase = addPhoneUseCase;
  }

  public static GetOnboardUserDataUseCase_Factory create(
      Provider<OnboardUserDataRepository> userDataRepository,
      Provider<AddPhoneUseCase> addPhoneUseCase) {
    return new GetOnboardUserDataUseCase_Factory(userDataRepository, addPhoneUseCase);
  }

  @Override
  public GetOnboardUserDataUseCase get() {
    return createUseCase();
  }

  public GetOnboardUserDataUseCase createUseCase() {
    // The repository provider is resolved before the AddPhoneUseCase provider. Swapping the two
    // arguments would not compile, because newInstance takes them as different types.
    return newInstance(userDataRepository.get(), addPhoneUseCase.get());
  }

  public static GetOnboardUserDataUseCase newInstance(
      OnboardUserDataRepository userDataRepository, AddPhoneUseCase addPhoneUseCase) {
    return new GetOnboardUserDataUseCase(userDataRepository, addPhoneUseCase);
  }
}
