/*
 * Supplies UpdateUserDocumentUseCase objects to a Dagger component from three final provider
 * fields, for GetOnboardUserDataUseCase, UpdateOnboardUserDataUseCase and OnboardSession. The
 * factory is built once through create or the constructor, which only store the providers; each
 * get call then resolves all three and passes them to newInstance, which calls the use case
 * constructor with the same argument order.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserDocumentUseCase_Factory implements Factory<UpdateUserDocumentUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  private final Provider<OnboardSession> onboardSessionProvider;

  public UpdateUserDocumentUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
  }

  @Override
  public UpdateUserDocumentUseCase get() {
    // Providers are queried left to right, session last, once per call; the returned use case is
    // new each time, while sharing of its dependencies rests on the providers.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get(), onboardSessionProvider.get());
  }

  public static UpdateUserDocumentUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    return new UpdateUserDocumentUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider, onboardSessionProvider);
  }

  /**
   * Construction path for callers already holding all three dependencies.
   */
  public static UpdateUserDocumentUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase, OnboardSession onboardSession) {
    return new UpdateUserDocumentUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase, onboardSession);
  }
}
