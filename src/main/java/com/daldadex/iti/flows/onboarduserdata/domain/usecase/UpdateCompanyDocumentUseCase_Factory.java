/*
 * Hands a Dagger component ready UpdateCompanyDocumentUseCase objects, built from a
 * GetOnboardUserDataUseCase and an UpdateOnboardUserDataUseCase that it pulls from two stored
 * providers. The component makes the factory once, through create or the constructor, and then
 * calls get each time it needs the use case, which routes through newInstance.
 */
package com.daldadex.iti.flows.onboarduserdata.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateCompanyDocumentUseCase_Factory implements Factory<UpdateCompanyDocumentUseCase> {
  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider;

  public UpdateCompanyDocumentUseCase_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateOnboardUserDataUseCaseProvider = updateOnboardUserDataUseCaseProvider;
  }

  @Override
  public UpdateCompanyDocumentUseCase get() {
    // Both providers are asked on every call, the reading one first since Java evaluates arguments
    // left to right; any reuse of instances comes from the providers' scoping, not from this
    // factory.
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateOnboardUserDataUseCaseProvider.get());
  }

  public static UpdateCompanyDocumentUseCase_Factory create(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateOnboardUserDataUseCase> updateOnboardUserDataUseCaseProvider) {
    return new UpdateCompanyDocumentUseCase_Factory(getOnboardUserDataUseCaseProvider, updateOnboardUserDataUseCaseProvider);
  }

  public static UpdateCompanyDocumentUseCase newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateOnboardUserDataUseCase updateOnboardUserDataUseCase) {
    return new UpdateCompanyDocumentUseCase(getOnboardUserDataUseCase, updateOnboardUserDataUseCase);
  }
}
