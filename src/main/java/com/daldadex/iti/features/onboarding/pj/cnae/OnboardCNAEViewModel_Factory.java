/*
 * Builds OnboardCNAEViewModel instances from three use-case providers held by the factory. get()
 * pulls one value from each provider and passes them to newInstance, which calls the view model
 * constructor in a fixed order. Callers that already hold the three use cases can call newInstance
 * directly and skip the providers.
 */
package com.daldadex.iti.features.onboarding.pj.cnae;

import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCNAEListUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyCNAEUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardCNAEViewModel_Factory implements Factory<OnboardCNAEViewModel> {
  private Provider<FetchCNAEListUseCase> fetchCnaeListProvider;

  private Provider<UpdateCompanyCNAEUseCase> updateCompanyCnaeProvider;

  private Provider<GetNextScreenUseCase> nextScreenProvider;

  /**
   * The providers are stored as given. Nothing is read from them until get() is called.
   */
  public OnboardCNAEViewModel_Factory(
      Provider<FetchCNAEListUseCase> fetchCnaeListProvider,
      Provider<UpdateCompanyCNAEUseCase> updateCompanyCnaeProvider,
      Provider<GetNextScreenUseCase> nextScreenProvider) {
    this.fetchCnaeListProvider = fetchCnaeListProvider;
    this.updateCompanyCnaeProvider = updateCompanyCnaeProvider;
    this.nextScreenProvider = nextScreenProvider;
  }

  public static OnboardCNAEViewModel_Factory create(
      Provider<FetchCNAEListUseCase> fetchCnaeListProvider,
      Provider<UpdateCompanyCNAEUseCase> updateCompanyCnaeProvider,
      Provider<GetNextScreenUseCase> nextScreenProvider) {
    return new OnboardCNAEViewModel_Factory(fetchCnaeListProvider, updateCompanyCnaeProvider,
        nextScreenProvider);
  }

  /**
   * Every call fetches fresh values from the providers and builds a new view model, so the factory
   * itself caches nothing.
   */
  @Override
  public OnboardCNAEViewModel get() {
    return newInstance(fetchCnaeListProvider.get(), updateCompanyCnaeProvider.get(), nextScreenProvider.get());
  }

  /**
   * The argument order matches the view model constructor: list fetch, then update, then
   * next-screen lookup. A change to that constructor has to be mirrored here.
   */
  public static OnboardCNAEViewModel newInstance(FetchCNAEListUseCase fetchCnaeList,
      UpdateCompanyCNAEUseCase updateCompanyCnae, GetNextScreenUseCase nextScreen) {
    return new OnboardCNAEViewModel(fetchCnaeList, updateCompanyCnae, nextScreen);
  }
}
