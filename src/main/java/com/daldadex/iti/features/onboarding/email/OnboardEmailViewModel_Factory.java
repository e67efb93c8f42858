/*
 * Builds an OnboardEmailViewModel from nine dependencies. get() pulls one value from each stored
 * Provider and hands them, in constructor order, to newInstance, which calls the constructor.
 * Callers that already hold the values can call newInstance directly and skip the Providers. The
 * Provider<Boolean> is unboxed into the constructor's primitive isTherePartner parameter. No
 * instance is kept, so every get() builds a new view model and queries each Provider again.
 */
package com.daldadex.iti.features.onboarding.email;

import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardEmailViewModel_Factory implements Factory<OnboardEmailViewModel> {
  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private Provider<OnboardSession> sessionProvider;

  private Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider;

  private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

  /**
   * Supplies the isTherePartner flag; because newInstance takes a primitive boolean, a null from
   * this Provider throws NullPointerException during unboxing inside get().
   */
  private Provider<Boolean> booleanProvider;

  private Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  public OnboardEmailViewModel_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<OnboardSession> sessionProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider,
      Provider<Boolean> booleanProvider, Provider<AwsTogglesFacade> awsTogglesFacadeProvider) {
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.validateEmailViaAWSUseCaseProvider = validateEmailViaAWSUseCaseProvider;
    this.getOnboardUserFirstNameUseCaseProvider = getOnboardUserFirstNameUseCaseProvider;
    this.booleanProvider = booleanProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
  }

  /**
   * Argument order here must match newInstance's parameter list. All nine parameter types differ,
   * so swapping two arguments would fail to compile rather than silently miswire the view model.
   */
  @Override
  public OnboardEmailViewModel get() {
    return newInstance(getOnboardUserDataUseCaseProvider.get(), updateEmailUseCaseProvider.get(), getNextScreenUseCaseProvider.get(), sessionProvider.get(), validateEmailUseCaseProvider.get(), validateEmailViaAWSUseCaseProvider.get(), getOnboardUserFirstNameUseCaseProvider.get(), booleanProvider.get(), awsTogglesFacadeProvider.get());
  }

  /**
   * Passes each argument to the constructor unchanged and does no null checks of its own.
   */
  public static OnboardEmailViewModel newInstance(GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateEmailUseCase updateEmailUseCase, GetNextScreenUseCase getNextScreenUseCase,
      OnboardSession session, ValidateEmailUseCase validateEmailUseCase,
      ValidateEmailViaAWSUseCase validateEmailViaAWSUseCase,
      GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase, boolean isTherePartner,
      AwsTogglesFacade awsTogglesFacade) {
    return new OnboardEmailViewModel(getOnboardUserDataUseCase, updateEmailUseCase, getNextScreenUseCase, session, validateEmailUseCase, validateEmailViaAWSUseCase, getOnboardUserFirstNameUseCase, isTherePartner, awsTogglesFacade);
  }
}
