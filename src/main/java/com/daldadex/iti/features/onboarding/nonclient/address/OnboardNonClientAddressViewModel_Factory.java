/*
 * Creates OnboardNonClientAddressViewModel from twelve providers. These cover a plain and an AWS
 * address lookup, updates to the address, zip code and complement data, and the use cases that
 * get, add and remove flow screens. They also include a zip-code flow type setter, the AWS toggles
 * facade and the onboarding session. The constructor only keeps the providers, and get and
 * createViewModel each resolve all twelve on every call in one shared order. createViewModel goes
 * through the static newInstance. The same view model type is injected into the address,
 * complement and profession-and-income activities in this document.
 */
package com.daldadex.iti.features.onboarding.nonclient.address;

import com.daldadex.iti.common.domain.address.usecases.FetchAddressUseCase;
import com.daldadex.iti.common.domain.address.usecases.FetchAwsAddressUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.AddNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SetZipCodeFlowType;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateAddressZipCodeUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateComplementDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardNonClientAddressViewModel_Factory implements Factory<OnboardNonClientAddressViewModel> {
  /**
   * Both this provider and the AWS address provider below are always passed on. Which lookup runs
   * is decided inside the view model, not here.
   */
  private Provider<FetchAddressUseCase> fetchAddressUseCaseProvider;

  private Provider<FetchAwsAddressUseCase> fetchAwsAddressUseCaseProvider;

  private Provider<UpdateAddressUseCase> updateAddressUseCaseProvider;

  private Provider<UpdateAddressZipCodeUseCase> updateAddressZipCodeUseCaseProvider;

  private Provider<UpdateComplementDataUseCase> updateComplementDataUseCaseProvider;

  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCaseProvider;

  private Provider<AddNextScreenUseCase> addNextScreenUseCaseProvider;

  private Provider<SetZipCodeFlowType> setZipCodeFlowTypeProvider;

  private Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  private Provider<OnboardSession> onboardSessionProvider;

  /**
   * All twelve provider types differ, so reordering these parameters, or the calls that pass them
   * on, fails to compile rather than silently swapping two dependencies.
   */
  public OnboardNonClientAddressViewModel_Factory(
      Provider<FetchAddressUseCase> fetchAddressUseCaseProvider,
      Provider<FetchAwsAddressUseCase> fetchAwsAddressUseCaseProvider,
      Provider<UpdateAddressUseCase> updateAddressUseCaseProvider,
      Provider<UpdateAddressZipCodeUseCase> updateAddressZipCodeUseCaseProvider,
      Provider<UpdateComplementDataUseCase> updateComplementDataUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCaseProvider,
      Provider<AddNextScreenUseCase> addNextScreenUseCaseProvider,
      Provider<SetZipCodeFlowType> setZipCodeFlowTypeProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    this.fetchAddressUseCaseProvider = fetchAddressUseCaseProvider;
    this.fetchAwsAddressUseCaseProvider = fetchAwsAddressUseCaseProvider;
    this.updateAddressUseCaseProvider = updateAddressUseCaseProvider;
    this.updateAddressZipCodeUseCaseProvider = updateAddressZipCodeUseCaseProvider;
    this.updateComplementDataUseCaseProvider = updateComplementDataUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.removeScreenFromFlowUseCaseProvider = removeScreenFromFlowUseCaseProvider;
    this.addNextScreenUseCaseProvider = addNextScreenUseCaseProvider;
    this.setZipCodeFlowTypeProvider = setZipCodeFlowTypeProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
    this.onboardSessionProvider = onboardSessionProvider;
  }

  /**
   * Arguments are resolved left to right in the view model constructor's order, with the session
   * last. If any provider throws, the ones before it have already been called and nothing is
   * returned.
   */
  @Override
  public OnboardNonClientAddressViewModel get() {
    return new OnboardNonClientAddressViewModel(
        fetchAddressUseCaseProvider.get(),
        fetchAwsAddressUseCaseProvider.get(),
        updateAddressUseCaseProvider.get(),
        updateAddressZipCodeUseCaseProvider.get(),
        updateComplementDataUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        removeScreenFromFlowUseCaseProvider.get(),
        addNextScreenUseCaseProvider.get(),
        setZipCodeFlowTypeProvider.get(),
        awsTogglesFacadeProvider.get(),
        onboardSessionProvider.get());
  }

  /**
   * Passes the same twelve values as get but through newInstance. A constructor change must be
   * repeated in get, this method and newInstance to keep both paths building the same object.
   */
  public OnboardNonClientAddressViewModel createViewModel() {
    return newInstance(
        fetchAddressUseCaseProvider.get(),
        fetchAwsAddressUseCaseProvider.get(),
        updateAddressUseCaseProvider.get(),
        updateAddressZipCodeUseCaseProvider.get(),
        updateComplementDataUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        removeScreenFromFlowUseCaseProvider.get(),
        addNextScreenUseCaseProvider.get(),
        setZipCodeFlowTypeProvider.get(),
        awsTogglesFacadeProvider.get(),
        onboardSessionProvider.get());
  }

  /**
   * Takes already resolved objects in the same twelve-position order and forwards them unchanged,
   * so it works without any provider or factory instance.
   */
  public static OnboardNonClientAddressViewModel newInstance(
      FetchAddressUseCase fetchAddressUseCase, FetchAwsAddressUseCase fetchAwsAddressUseCase,
      UpdateAddressUseCase updateAddressUseCase,
      UpdateAddressZipCodeUseCase updateAddressZipCodeUseCase,
      UpdateComplementDataUseCase updateComplementDataUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      RemoveScreenFromFlowUseCase removeScreenFromFlowUseCase,
      AddNextScreenUseCase addNextScreenUseCase, SetZipCodeFlowType setZipCodeFlowType,
      AwsTogglesFacade awsTogglesFacade, OnboardSession onboardSession) {
    return new OnboardNonClientAddressViewModel(
        fetchAddressUseCase,
        fetchAwsAddressUseCase,
        updateAddressUseCase,
        updateAddressZipCodeUseCase,
        updateComplementDataUseCase,
        getNextScreenUseCase,
        getOnboardUserDataUseCase,
        removeScreenFromFlowUseCase,
        addNextScreenUseCase,
        setZipCodeFlowType,
        awsTogglesFacade,
        onboardSession);
  }
}
