/*
 * Builds the phone-validation view model by calling its constructor directly with eight
 * dependencies, unlike the module-based factory in the same package. The constructor and create
 * store the providers without calling them. The get method fetches all eight values in parameter
 * order and passes them to newInstance, so every call yields a new view model. There is no null
 * check on the result, because a constructor cannot return null.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation;

import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardNonClientPhoneValidationViewModel_Factory implements Factory<OnboardNonClientPhoneValidationViewModel> {
  private Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider;

  private Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider;

  private Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  private Provider<OnboardSession> onboardSessionProvider;

  /**
   * Both flag providers share the type Provider<Boolean>. Only argument position keeps the SMS
   * flag apart from the WhatsApp flag through the constructor, create and get.
   */
  private Provider<Boolean> smsValidationEnabledProvider;

  private Provider<Boolean> whatsappValidationEnabledProvider;

  public OnboardNonClientPhoneValidationViewModel_Factory(
      Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider,
      Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider,
      Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<Boolean> smsValidationEnabledProvider,
      Provider<Boolean> whatsappValidationEnabledProvider) {
    this.requestSMSValidationUseCaseProvider = requestSMSValidationUseCaseProvider;
    this.validateAWSPhoneNumberUseCaseProvider = validateAWSPhoneNumberUseCaseProvider;
    this.requestValidationCodeUseCaseProvider = requestValidationCodeUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.smsValidationEnabledProvider = smsValidationEnabledProvider;
    this.whatsappValidationEnabledProvider = whatsappValidationEnabledProvider;
  }

  public static OnboardNonClientPhoneValidationViewModel_Factory create(
      Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider,
      Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider,
      Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<Boolean> smsValidationEnabledProvider,
      Provider<Boolean> whatsappValidationEnabledProvider) {
    // The argument list follows the constructor's order one to one. Reordering either signature
    // without the other would still compile, but same-typed providers would then land in the wrong
    // fields.
    return new OnboardNonClientPhoneValidationViewModel_Factory(requestSMSValidationUseCaseProvider,
        validateAWSPhoneNumberUseCaseProvider, requestValidationCodeUseCaseProvider,
        getOnboardUserDataUseCaseProvider, awsTogglesFacadeProvider, onboardSessionProvider,
        smsValidationEnabledProvider, whatsappValidationEnabledProvider);
  }

  @Override
  public OnboardNonClientPhoneValidationViewModel get() {
    // Each Boolean provider result is unboxed when passed to newInstance, so a null from either
    // one throws NullPointerException before the view model is built. The providers are asked on
    // every call, so their bindings decide whether use cases and the session are shared between
    // view models.
    return newInstance(requestSMSValidationUseCaseProvider.get(), validateAWSPhoneNumberUseCaseProvider.get(), requestValidationCodeUseCaseProvider.get(), getOnboardUserDataUseCaseProvider.get(), awsTogglesFacadeProvider.get(), onboardSessionProvider.get(), smsValidationEnabledProvider.get(), whatsappValidationEnabledProvider.get());
  }

  public static OnboardNonClientPhoneValidationViewModel newInstance(
      RequestSMSValidationUseCase requestSmsValidationUseCase,
      ValidateAWSPhoneNumberUseCase validateAwsPhoneNumberUseCase,
      RequestValidationCodeUseCase requestValidationCodeUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase, AwsTogglesFacade awsTogglesFacade,
      OnboardSession onboardSession, boolean smsValidationEnabled,
      boolean whatsappValidationEnabled) {
    // Because newInstance takes plain values, a caller can build the view model without providers
    // by passing resolved dependencies in this same order.
    return new OnboardNonClientPhoneValidationViewModel(requestSmsValidationUseCase, validateAwsPhoneNumberUseCase, requestValidationCodeUseCase, getOnboardUserDataUseCase, awsTogglesFacade, onboardSession, smsValidationEnabled, whatsappValidationEnabled);
  }
}
