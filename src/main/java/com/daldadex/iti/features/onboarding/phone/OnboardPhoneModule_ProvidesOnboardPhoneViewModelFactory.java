/*
 * Builds an OnboardPhoneViewModel by calling OnboardPhoneModule.provideOnboardPhoneViewModel with
 * eighteen resolved dependencies. These are fourteen use cases, the onboarding session, the AWS
 * toggle facade and two boolean switches for SMS and WhatsApp validation. The factory stores one
 * provider per dependency. Each get call resolves all eighteen afresh, in declaration order, and
 * passes the values through the static proxy, which rejects a null result from the module. Whether
 * repeated calls share use-case instances depends on the bindings behind the providers, not on
 * this class.
 */
package com.daldadex.iti.features.onboarding.phone;

import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateSMSCodeUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Factory without a type argument, so get is declared to return Object; code that needs
 * the typed value calls provideOnboardPhoneViewModel instead.
 */
public final class OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory implements Factory {
  /**
   * The module whose provideOnboardPhoneViewModel does the actual construction; it is held
   * directly rather than through a provider, so every get call uses this same module object.
   */
  private final OnboardPhoneModule module;

  /**
   * Each provider field maps one-to-one onto a parameter of the module method, in the same order
   * as the constructor and create parameters.
   */
  private final Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider;

  private final Provider<ValidateSMSCodeUseCase> validateSMSCodeUseCaseProvider;

  private final Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider;

  private final Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider;

  private final Provider<ValidateCodeUseCase> validateCodeUseCaseProvider;

  private final Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider;

  private final Provider<ValidateAWSCodeUseCase> validateAWSCodeUseCaseProvider;

  private final Provider<ValidateEnrichedPhoneUseCase> validateEnrichedPhoneUseCaseProvider;

  private final Provider<ConfirmReceivedCodeUseCase> confirmReceivedCodeUseCaseProvider;

  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private final Provider<GetSessionEnrichedPhoneUseCase> getSessionEnrichedPhoneUseCaseProvider;

  private final Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

  private final Provider<OnboardSession> onboardSessionProvider;

  private final Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  /**
   * Both Boolean providers are unboxed when their values reach the primitive boolean parameters of
   * proxyProvideOnboardPhoneViewModel, so a null from either throws a NullPointerException before
   * the module runs; for example, Boolean.TRUE from smsValidationEnabledProvider arrives as true.
   */
  private final Provider<Boolean> smsValidationEnabledProvider;

  private final Provider<Boolean> whatsappValidationEnabledProvider;

  /**
   * Argument order matters: most parameters have distinct types, but the last two are both
   * Provider<Boolean>, so swapping the SMS and WhatsApp arguments would compile and silently
   * exchange the two flags.
   */
  public OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory(OnboardPhoneModule module,
      Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider,
      Provider<ValidateSMSCodeUseCase> validateSMSCodeUseCaseProvider,
      Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider,
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider,
      Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider,
      Provider<ValidateAWSCodeUseCase> validateAWSCodeUseCaseProvider,
      Provider<ValidateEnrichedPhoneUseCase> validateEnrichedPhoneUseCaseProvider,
      Provider<ConfirmReceivedCodeUseCase> confirmReceivedCodeUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<GetSessionEnrichedPhoneUseCase> getSessionEnrichedPhoneUseCaseProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<Boolean> smsValidationEnabledProvider,
      Provider<Boolean> whatsappValidationEnabledProvider) {
    // Only stores references; no provider is called here, so no dependency is resolved until get
    // is first called.
    this.module = module;
    this.requestSMSValidationUseCaseProvider = requestSMSValidationUseCaseProvider;
    this.validateSMSCodeUseCaseProvider = validateSMSCodeUseCaseProvider;
    this.requestValidationCodeUseCaseProvider = requestValidationCodeUseCaseProvider;
    this.validateAreaCodeUseCaseProvider = validateAreaCodeUseCaseProvider;
    this.validateCodeUseCaseProvider = validateCodeUseCaseProvider;
    this.validateAWSPhoneNumberUseCaseProvider = validateAWSPhoneNumberUseCaseProvider;
    this.validateAWSCodeUseCaseProvider = validateAWSCodeUseCaseProvider;
    this.validateEnrichedPhoneUseCaseProvider = validateEnrichedPhoneUseCaseProvider;
    this.confirmReceivedCodeUseCaseProvider = confirmReceivedCodeUseCaseProvider;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updatePhoneUseCaseProvider = updatePhoneUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.getSessionEnrichedPhoneUseCaseProvider = getSessionEnrichedPhoneUseCaseProvider;
    this.getOnboardUserFirstNameUseCaseProvider = getOnboardUserFirstNameUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
    this.smsValidationEnabledProvider = smsValidationEnabledProvider;
    this.whatsappValidationEnabledProvider = whatsappValidationEnabledProvider;
  }

  /**
   * Delegates to provideOnboardPhoneViewModel; nothing is cached in this class, so each call
   * reaches the module again.
   */
  @Override
  public Object get() {
    return provideOnboardPhoneViewModel();
  }

  /**
   * Calls get on all eighteen providers before the module runs, and Java evaluates the arguments
   * left to right; if the eleventh, updatePhoneUseCaseProvider, throws, the first ten have already
   * been resolved and the module is never called.
   */
  public OnboardPhoneViewModel provideOnboardPhoneViewModel() {
    return proxyProvideOnboardPhoneViewModel(module, requestSMSValidationUseCaseProvider.get(), validateSMSCodeUseCaseProvider.get(), requestValidationCodeUseCaseProvider.get(), validateAreaCodeUseCaseProvider.get(), validateCodeUseCaseProvider.get(), validateAWSPhoneNumberUseCaseProvider.get(), validateAWSCodeUseCaseProvider.get(), validateEnrichedPhoneUseCaseProvider.get(), confirmReceivedCodeUseCaseProvider.get(), getOnboardUserDataUseCaseProvider.get(), updatePhoneUseCaseProvider.get(), getNextScreenUseCaseProvider.get(), getSessionEnrichedPhoneUseCaseProvider.get(), getOnboardUserFirstNameUseCaseProvider.get(), onboardSessionProvider.get(), awsTogglesFacadeProvider.get(), smsValidationEnabledProvider.get(), whatsappValidationEnabledProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the module first and then the eighteen
   * providers; it adds no checks, so a null provider surfaces only when get is called.
   */
  public static OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory create(
      OnboardPhoneModule module,
      Provider<RequestSMSValidationUseCase> requestSMSValidationUseCaseProvider,
      Provider<ValidateSMSCodeUseCase> validateSMSCodeUseCaseProvider,
      Provider<RequestValidationCodeUseCase> requestValidationCodeUseCaseProvider,
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCaseProvider,
      Provider<ValidateCodeUseCase> validateCodeUseCaseProvider,
      Provider<ValidateAWSPhoneNumberUseCase> validateAWSPhoneNumberUseCaseProvider,
      Provider<ValidateAWSCodeUseCase> validateAWSCodeUseCaseProvider,
      Provider<ValidateEnrichedPhoneUseCase> validateEnrichedPhoneUseCaseProvider,
      Provider<ConfirmReceivedCodeUseCase> confirmReceivedCodeUseCaseProvider,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdatePhoneUseCase> updatePhoneUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<GetSessionEnrichedPhoneUseCase> getSessionEnrichedPhoneUseCaseProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<AwsTogglesFacade> awsTogglesFacadeProvider,
      Provider<Boolean> smsValidationEnabledProvider,
      Provider<Boolean> whatsappValidationEnabledProvider) {
    // Forwards the nineteen arguments unchanged; the same Provider<Boolean> ordering caution as in
    // the constructor applies here.
    return new OnboardPhoneModule_ProvidesOnboardPhoneViewModelFactory(module, requestSMSValidationUseCaseProvider, validateSMSCodeUseCaseProvider, requestValidationCodeUseCaseProvider, validateAreaCodeUseCaseProvider, validateCodeUseCaseProvider, validateAWSPhoneNumberUseCaseProvider, validateAWSCodeUseCaseProvider, validateEnrichedPhoneUseCaseProvider, confirmReceivedCodeUseCaseProvider, getOnboardUserDataUseCaseProvider, updatePhoneUseCaseProvider, getNextScreenUseCaseProvider, getSessionEnrichedPhoneUseCaseProvider, getOnboardUserFirstNameUseCaseProvider, onboardSessionProvider, awsTogglesFacadeProvider, smsValidationEnabledProvider, whatsappValidationEnabledProvider);
  }

  /**
   * Lets code that already holds resolved values skip the providers; the two flags are primitive
   * here, so they cannot be null by the time the module sees them.
   */
  public static OnboardPhoneViewModel proxyProvideOnboardPhoneViewModel(OnboardPhoneModule instance,
      RequestSMSValidationUseCase requestSMSValidationUseCase,
      ValidateSMSCodeUseCase validateSMSCodeUseCase,
      RequestValidationCodeUseCase requestValidationCodeUseCase,
      ValidateAreaCodeUseCase validateAreaCodeUseCase,
      ValidateCodeUseCase validateCodeUseCase,
      ValidateAWSPhoneNumberUseCase validateAWSPhoneNumberUseCase,
      ValidateAWSCodeUseCase validateAWSCodeUseCase,
      ValidateEnrichedPhoneUseCase validateEnrichedPhoneUseCase,
      ConfirmReceivedCodeUseCase confirmReceivedCodeUseCase,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase, UpdatePhoneUseCase updatePhoneUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      GetSessionEnrichedPhoneUseCase getSessionEnrichedPhoneUseCase,
      GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase,
      OnboardSession onboardSession, AwsTogglesFacade awsTogglesFacade,
      boolean smsValidationEnabled, boolean whatsappValidationEnabled) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is returned.
    // The eighteen arguments keep the same order as the parameters above.
    return Preconditions.checkNotNullFromProvides(instance.provideOnboardPhoneViewModel(
        requestSMSValidationUseCase, validateSMSCodeUseCase, requestValidationCodeUseCase, validateAreaCodeUseCase, validateCodeUseCase, validateAWSPhoneNumberUseCase, validateAWSCodeUseCase, validateEnrichedPhoneUseCase, confirmReceivedCodeUseCase, getOnboardUserDataUseCase, updatePhoneUseCase, getNextScreenUseCase, getSessionEnrichedPhoneUseCase, getOnboardUserFirstNameUseCase, onboardSession, awsTogglesFacade, smsValidationEnabled, whatsappValidationEnabled));
  }
}
