/*
 * Supplies the phone-validation view model by delegating to
 * NonClientPhoneValidationModule.provideViewModel. The constructor and create only store the
 * module and eight providers. The get method asks each provider for its value in parameter order
 * and passes the values to the static provideViewModel, which forwards them to the module and
 * throws instead of returning null. The last two inputs are the SMS and WhatsApp flags, which the
 * two flag factories in this package read from the same module type.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation;

import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NonClientPhoneValidationModule_ProvidesOnboardNonClientPhoneValidationViewModelFactory implements Factory<OnboardNonClientPhoneValidationViewModel> {
  private final NonClientPhoneValidationModule module;

  private final Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider;

  private final Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider;

  private final Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider;

  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  private final Provider<OnboardSession> onboardSessionProvider;

  /**
   * This field pairs with whatsappValidationEnabledProvider, and both are Provider<Boolean>.
   * Swapping them in the constructor or create still compiles but switches which channel each flag
   * turns on.
   */
  private final Provider<Boolean> smsValidationEnabledProvider;

  private final Provider<Boolean> whatsappValidationEnabledProvider;

  public NonClientPhoneValidationModule_ProvidesOnboardNonClientPhoneValidationViewModelFactory(
      NonClientPhoneValidationModule module,
      Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider,
      Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider,
      Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<Boolean> smsValidationEnabledProvider,
      Provider<Boolean> whatsappValidationEnabledProvider) {
    this.module = module;
    this.requestSMSValidationUseCaseProvider = requestSMSValidationUseCaseProvider;
    this.validateAWSPhoneNumberUseCaseProvider = validateAWSPhoneNumberUseCaseProvider;
    this.requestValidationCodeUseCaseProvider = requestValidationCodeUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.smsValidationEnabledProvider = smsValidationEnabledProvider;
    this.whatsappValidationEnabledProvider = whatsappValidationEnabledProvider;
  }

  @Override
  public OnboardNonClientPhoneValidationViewModel get() {
    // Every provider's get runs on each call, in parameter order, so any effect of a provider
    // happens again for each new view model. The two Boolean results are unboxed into boolean
    // parameters, so a provider that returns null throws NullPointerException here, before the
    // module is reached.
    return provideViewModel(module, requestSMSValidationUseCaseProvider.get(), validateAWSPhoneNumberUseCaseProvider.get(), requestValidationCodeUseCaseProvider.get(), getOnboardUserDataUseCaseProvider.get(), awsTogglesFacadeProvider.get(), onboardSessionProvider.get(), smsValidationEnabledProvider.get(), whatsappValidationEnabledProvider.get());
  }

  public static NonClientPhoneValidationModule_ProvidesOnboardNonClientPhoneValidationViewModelFactory create(
      NonClientPhoneValidationModule module,
      Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider,
      Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider,
      Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<Boolean> smsValidationEnabledProvider,
      Provider<Boolean> whatsappValidationEnabledProvider) {
    // The create method is a static shortcut for the constructor and fetches nothing yet. Its
    // arguments go in constructor order, one to one.
    return new NonClientPhoneValidationModule_ProvidesOnboardNonClientPhoneValidationViewModelFactory(module, requestSMSValidationUseCaseProvider, validateAWSPhoneNumberUseCaseProvider, requestValidationCodeUseCaseProvider, getOnboardUserDataUseCaseProvider, awsTogglesFacadeProvider, onboardSessionProvider, smsValidationEnabledProvider, whatsappValidationEnabledProvider);
  }

  /**
   * This method is static so callers that already hold resolved values can build the view model
   * without providers. The flag parameters are named smsEnabled and whatsappEnabled, unlike the
   * fields, but only their position decides which flag goes where.
   */
  public static OnboardNonClientPhoneValidationViewModel provideViewModel(
      NonClientPhoneValidationModule instance, RequestSMSValidationUseCase requestSmsValidationUseCase, ValidateAWSPhoneNumberUseCase validateAwsPhoneNumberUseCase, RequestValidationCodeUseCase requestValidationCodeUseCase, GetOnboardUserDataUseCase getOnboardUserDataUseCase, AwsTogglesFacade facade, OnboardSession session, boolean smsEnabled, boolean whatsappEnabled) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(requestSmsValidationUseCase, validateAwsPhoneNumberUseCase, requestValidationCodeUseCase, getOnboardUserDataUseCase, facade, session, smsEnabled, whatsappEnabled));
  }
}
