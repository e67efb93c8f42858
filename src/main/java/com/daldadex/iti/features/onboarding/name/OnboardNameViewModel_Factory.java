/*
 * Builds OnboardNameViewModel instances from five providers: three use cases, the AWS toggle use
 * case and the onboarding session. The constructor only stores the providers, and no view model
 * exists until get or createViewModel runs. Each of those calls resolves every provider once and
 * passes the values in one fixed order. get calls the view model constructor directly, while
 * createViewModel routes the same values through the static newInstance.
 */
package com.daldadex.iti.features.onboarding.name;

import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateNameUseCase;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardNameViewModel_Factory implements Factory<OnboardNameViewModel> {
  private Provider<AwsToggleUseCase> awsToggleUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateNameUseCase> updateNameUseCaseProvider;

  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private Provider<OnboardSession> onboardSessionProvider;

  /**
   * Stores the providers without calling them. A provider that would fail only fails later, when
   * get or createViewModel resolves it.
   */
  public OnboardNameViewModel_Factory(
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateNameUseCase> updateNameUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider) {
    this.awsToggleUseCaseProvider = awsToggleUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateNameUseCaseProvider = updateNameUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
  }

  /**
   * The argument order must match the OnboardNameViewModel constructor, with the session last.
   * Java evaluates the arguments left to right, so if one provider throws, the providers before it
   * have already been called and no view model is returned.
   */
  @Override
  public OnboardNameViewModel get() {
    return new OnboardNameViewModel(
        awsToggleUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        updateNameUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        onboardSessionProvider.get());
  }

  /**
   * Produces the same object as get, but through newInstance. A change to the view model
   * constructor has to be carried into both get and newInstance.
   */
  public OnboardNameViewModel createViewModel() {
    return newInstance(
        awsToggleUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        updateNameUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        onboardSessionProvider.get());
  }

  /**
   * Builds the view model from objects already resolved and needs no provider, so it can be called
   * without a factory instance.
   */
  public static OnboardNameViewModel newInstance(
      AwsToggleUseCase awsToggleUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateNameUseCase updateNameUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      OnboardSession onboardSession) {
    return new OnboardNameViewModel(
        awsToggleUseCase,
        getOnboardUserDataUseCase,
        updateNameUseCase,
        getNextScreenUseCase,
        onboardSession);
  }
}
