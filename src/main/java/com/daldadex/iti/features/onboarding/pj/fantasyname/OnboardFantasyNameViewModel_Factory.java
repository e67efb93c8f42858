/*
 * Builds OnboardFantasyNameViewModel from four use-case providers. get() reads each provider once
 * and passes the values to newInstance, which calls the constructor in a fixed order: CNAE
 * enrichment, onboarding user data, fantasy-name update, then next-screen lookup. Of the pj view
 * model factories shown, this one takes the most dependencies. Two of its use-case types,
 * GetOnboardUserDataUseCase and GetNextScreenUseCase, are also taken by other factories here.
 */
package com.daldadex.iti.features.onboarding.pj.fantasyname;

import com.daldadex.iti.common.domain.onboard.usecase.occupation.FetchCnaeEnrichmentUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFantasyNameUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardFantasyNameViewModel_Factory implements Factory<OnboardFantasyNameViewModel> {
  private Provider<FetchCnaeEnrichmentUseCase> fetchCnaeEnrichmentProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataProvider;

  private Provider<UpdateCompanyFantasyNameUseCase> updateCompanyFantasyNameProvider;

  private Provider<GetNextScreenUseCase> nextScreenProvider;

  /**
   * Stores the providers without calling them, so building the factory does not create any use
   * case.
   */
  public OnboardFantasyNameViewModel_Factory(
      Provider<FetchCnaeEnrichmentUseCase> fetchCnaeEnrichmentProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataProvider,
      Provider<UpdateCompanyFantasyNameUseCase> updateCompanyFantasyNameProvider,
      Provider<GetNextScreenUseCase> nextScreenProvider) {
    this.fetchCnaeEnrichmentProvider = fetchCnaeEnrichmentProvider;
    this.getOnboardUserDataProvider = getOnboardUserDataProvider;
    this.updateCompanyFantasyNameProvider = updateCompanyFantasyNameProvider;
    this.nextScreenProvider = nextScreenProvider;
  }

  /**
   * Static entry point that forwards to the constructor, with the four providers in the same
   * order.
   */
  public static OnboardFantasyNameViewModel_Factory create(
      Provider<FetchCnaeEnrichmentUseCase> fetchCnaeEnrichmentProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataProvider,
      Provider<UpdateCompanyFantasyNameUseCase> updateCompanyFantasyNameProvider,
      Provider<GetNextScreenUseCase> nextScreenProvider) {
    return new OnboardFantasyNameViewModel_Factory(fetchCnaeEnrichmentProvider,
        getOnboardUserDataProvider, updateCompanyFantasyNameProvider, nextScreenProvider);
  }

  /**
   * A new view model is built on every call. Each provider is asked for a value at that moment, so
   * nothing is cached between calls.
   */
  @Override
  public OnboardFantasyNameViewModel get() {
    return newInstance(fetchCnaeEnrichmentProvider.get(), getOnboardUserDataProvider.get(), updateCompanyFantasyNameProvider.get(), nextScreenProvider.get());
  }

  /**
   * The argument order must match the view model constructor. All four parameters have distinct
   * types, so a mismatch shows up as a compile error rather than a silent swap.
   */
  public static OnboardFantasyNameViewModel newInstance(FetchCnaeEnrichmentUseCase fetchCnaeEnrichment,
      GetOnboardUserDataUseCase getOnboardUserData,
      UpdateCompanyFantasyNameUseCase updateCompanyFantasyName, GetNextScreenUseCase nextScreen) {
    return new OnboardFantasyNameViewModel(fetchCnaeEnrichment, getOnboardUserData, updateCompanyFantasyName, nextScreen);
  }
}
