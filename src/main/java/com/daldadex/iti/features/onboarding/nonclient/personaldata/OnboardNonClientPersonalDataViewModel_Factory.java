/*
 * Creates OnboardNonClientPersonalDataViewModel from nine providers. They cover the personal-data
 * and WhatsApp opt-in updates, reading user data, the next screen, email validation through AWS,
 * area-code validation, the AWS toggle use case and facade, and the onboarding session. The
 * constructor only stores the providers. get and createViewModel each resolve all nine on every
 * call and pass them in the view model constructor's order, which differs from the order the
 * factory itself takes them in. createViewModel reaches the constructor through the static
 * newInstance.
 */
package com.daldadex.iti.features.onboarding.nonclient.personaldata;

import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePersonalDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase;
import com.daldadex.iti.libraries.awsrequest.domain.AwsToggleUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardNonClientPersonalDataViewModel_Factory implements Factory<OnboardNonClientPersonalDataViewModel> {
  private Provider<UpdatePersonalDataUseCase> updatePersonalDataUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider;

  private Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

  private Provider<AwsToggleUseCase> awsToggleUseCaseProvider;

  private Provider<OnboardSession> onboardSessionProvider;

  private Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  private Provider<UpdateWhatsAppOptInUseCase> updateWhatsAppOptInUseCaseProvider;

  /**
   * The parameters arrive with the personal-data update first, but the view model expects the
   * email validator first. The reordering happens in get and createViewModel, not here. All nine
   * provider types differ, so a slip in this list fails to compile.
   */
  public OnboardNonClientPersonalDataViewModel_Factory(
      Provider<UpdatePersonalDataUseCase> updatePersonalDataUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider,
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider,
      Provider<AwsToggleUseCase> awsToggleUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<UpdateWhatsAppOptInUseCase> updateWhatsAppOptInUseCaseProvider) {
    this.updatePersonalDataUseCaseProvider = updatePersonalDataUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.validateEmailViaAWSUseCaseProvider = validateEmailViaAWSUseCaseProvider;
    this.validateAreaCodeUseCaseProvider = validateAreaCodeUseCaseProvider;
    this.awsToggleUseCaseProvider = awsToggleUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
    this.updateWhatsAppOptInUseCaseProvider = updateWhatsAppOptInUseCaseProvider;
  }

  /**
   * Follows the view model constructor's order, not the field order: email validation,
   * personal-data update, user data, area code, next screen, AWS toggle use case, session, facade,
   * then WhatsApp opt-in. If a provider throws, the earlier ones have already run.
   */
  @Override
  public OnboardNonClientPersonalDataViewModel get() {
    return new OnboardNonClientPersonalDataViewModel(
        validateEmailViaAWSUseCaseProvider.get(),
        updatePersonalDataUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        validateAreaCodeUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        awsToggleUseCaseProvider.get(),
        onboardSessionProvider.get(),
        awsTogglesFacadeProvider.get(),
        updateWhatsAppOptInUseCaseProvider.get());
  }

  /**
   * Passes the same nine values in the same order as get, through newInstance. A constructor
   * change needs the matching edit in get, this method and newInstance.
   */
  public OnboardNonClientPersonalDataViewModel createViewModel() {
    return newInstance(
        validateEmailViaAWSUseCaseProvider.get(),
        updatePersonalDataUseCaseProvider.get(),
        getOnboardUserDataUseCaseProvider.get(),
        validateAreaCodeUseCaseProvider.get(),
        getNextScreenUseCaseProvider.get(),
        awsToggleUseCaseProvider.get(),
        onboardSessionProvider.get(),
        awsTogglesFacadeProvider.get(),
        updateWhatsAppOptInUseCaseProvider.get());
  }

  /**
   * Takes resolved objects already in the view model's parameter order and forwards them
   * unchanged, so it can be called without any provider or factory instance.
   */
  public static OnboardNonClientPersonalDataViewModel newInstance(
      ValidateEmailViaAWSUseCase validateEmailViaAWSUseCase,
      UpdatePersonalDataUseCase updatePersonalDataUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      ValidateAreaCodeUseCase validateAreaCodeUseCase,
      GetNextScreenUseCase getNextScreenUseCase, AwsToggleUseCase awsToggleUseCase,
      OnboardSession onboardSession, AwsTogglesFacade awsTogglesFacade,
      UpdateWhatsAppOptInUseCase updateWhatsAppOptInUseCase) {
    return new OnboardNonClientPersonalDataViewModel(
        validateEmailViaAWSUseCase,
        updatePersonalDataUseCase,
        getOnboardUserDataUseCase,
        validateAreaCodeUseCase,
        getNextScreenUseCase,
        awsToggleUseCase,
        onboardSession,
        awsTogglesFacade,
        updateWhatsAppOptInUseCase);
  }
}
