/*
 * Creates the OnboardBirthDateViewModel for Dagger through
 * BirthDateModule.providesOnboardBirthDateViewModel. It holds the module and nine providers: two
 * enrichment fetchers, the user-data reader, the birth date and company founding date updaters,
 * the next-screen and remove-screen use cases, the onboarding session and the AWS toggles facade.
 * get() calls provideOnboardBirthDateViewModel, which resolves every provider and passes the
 * values to the static proxy. The proxy calls the module and refuses a null result.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.usecase.user.FetchAWSEnrichmentUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.FetchEnrichmentUseCase;
import com.daldadex.iti.features.onboarding.birthdate.OnboardBirthDateViewModel;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateBirthDateUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateCompanyFoundingDateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BirthDateModule_ProvidesOnboardBirthDateViewModelFactory implements Factory<OnboardBirthDateViewModel> {
  /**
   * The module performs the actual construction; this factory never calls the view model
   * constructor itself.
   */
  private final BirthDateModule module;

  private final Provider<FetchEnrichmentUseCase> fetchEnrichmentUseCase;

  private final Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCase;

  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase;

  private final Provider<UpdateBirthDateUseCase> updateBirthDateUseCase;

  private final Provider<UpdateCompanyFoundingDateUseCase> updateCompanyFoundingDateUseCase;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCase;

  private final Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCase;

  private final Provider<OnboardSession> onboardSession;

  private final Provider<AwsTogglesFacade> awsTogglesFacade;

  @Override
  public OnboardBirthDateViewModel get() {
    return provideOnboardBirthDateViewModel();
  }

  /**
   * Only stores references. No provider is asked for a value until get().
   */
  public BirthDateModule_ProvidesOnboardBirthDateViewModelFactory(BirthDateModule module,
      Provider<FetchEnrichmentUseCase> fetchEnrichmentUseCase,
      Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCase,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase,
      Provider<UpdateBirthDateUseCase> updateBirthDateUseCase,
      Provider<UpdateCompanyFoundingDateUseCase> updateCompanyFoundingDateUseCase,
      Provider<GetNextScreenUseCase> getNextScreenUseCase,
      Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCase,
      Provider<OnboardSession> onboardSession,
      Provider<AwsTogglesFacade> awsTogglesFacade) {
    this.module = module;
    this.fetchEnrichmentUseCase = fetchEnrichmentUseCase;
    this.fetchAWSEnrichmentUseCase = fetchAWSEnrichmentUseCase;
    this.getOnboardUserDataUseCase = getOnboardUserDataUseCase;
    this.updateBirthDateUseCase = updateBirthDateUseCase;
    this.updateCompanyFoundingDateUseCase = updateCompanyFoundingDateUseCase;
    this.getNextScreenUseCase = getNextScreenUseCase;
    this.removeScreenFromFlowUseCase = removeScreenFromFlowUseCase;
    this.onboardSession = onboardSession;
    this.awsTogglesFacade = awsTogglesFacade;
  }

  public OnboardBirthDateViewModel provideOnboardBirthDateViewModel() {
    // Providers are resolved in the module method's parameter order. If one throws, the later ones
    // are not called and no view model is built. All nine types differ, so a wrong argument order
    // fails to compile.
    return proxyProvidesOnboardBirthDateViewModel(module, fetchEnrichmentUseCase.get(), fetchAWSEnrichmentUseCase.get(), getOnboardUserDataUseCase.get(), updateBirthDateUseCase.get(), updateCompanyFoundingDateUseCase.get(), getNextScreenUseCase.get(), removeScreenFromFlowUseCase.get(), onboardSession.get(), awsTogglesFacade.get());
  }

  /**
   * Static equivalent of the constructor with the same parameter order.
   */
  public static BirthDateModule_ProvidesOnboardBirthDateViewModelFactory create(BirthDateModule module,
      Provider<FetchEnrichmentUseCase> fetchEnrichmentUseCase,
      Provider<FetchAWSEnrichmentUseCase> fetchAWSEnrichmentUseCase,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase,
      Provider<UpdateBirthDateUseCase> updateBirthDateUseCase,
      Provider<UpdateCompanyFoundingDateUseCase> updateCompanyFoundingDateUseCase,
      Provider<GetNextScreenUseCase> getNextScreenUseCase,
      Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCase,
      Provider<OnboardSession> onboardSession,
      Provider<AwsTogglesFacade> awsTogglesFacade) {
    return new BirthDateModule_ProvidesOnboardBirthDateViewModelFactory(module, fetchEnrichmentUseCase, fetchAWSEnrichmentUseCase, getOnboardUserDataUseCase, updateBirthDateUseCase, updateCompanyFoundingDateUseCase, getNextScreenUseCase, removeScreenFromFlowUseCase, onboardSession, awsTogglesFacade);
  }

  public static OnboardBirthDateViewModel proxyProvidesOnboardBirthDateViewModel(
      BirthDateModule instance, FetchEnrichmentUseCase fetchEnrichmentUseCase,
      FetchAWSEnrichmentUseCase fetchAWSEnrichmentUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateBirthDateUseCase updateBirthDateUseCase,
      UpdateCompanyFoundingDateUseCase updateCompanyFoundingDateUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      RemoveScreenFromFlowUseCase removeScreenFromFlowUseCase, OnboardSession onboardSession,
      AwsTogglesFacade awsTogglesFacade) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so get()
    // never hands null to an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesOnboardBirthDateViewModel(fetchEnrichmentUseCase, fetchAWSEnrichmentUseCase, getOnboardUserDataUseCase, updateBirthDateUseCase, updateCompanyFoundingDateUseCase, getNextScreenUseCase, removeScreenFromFlowUseCase, onboardSession, awsTogglesFacade));
  }
}
