/*
 * Supplies OnboardEmailViewModel instances to the Dagger graph. The factory holds an EmailModule
 * and nine Providers, and each get() call reads every Provider once, in field order. It then hands
 * the values to the static provideEmailViewModel. That method calls the module's own
 * provideEmailViewModel and rejects a null result, so only the module method decides how the view
 * model is put together.
 */
package com.daldadex.iti.features.onboarding.di;

import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.features.onboarding.email.OnboardEmailViewModel;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmailModule_ProvidesEmailViewModelFactory implements Factory<OnboardEmailViewModel> {
  /**
   * Instance whose provideEmailViewModel builds the view model. It is stored without a null check,
   * so a null module fails only when get() runs.
   */
  private final EmailModule module;

  private final Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider;

  private final Provider<UpdateEmailUseCase> updateEmailUseCaseProvider;

  private final Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider;

  private final Provider<OnboardSession> onboardSessionProvider;

  private final Provider<ValidateEmailUseCase> validateEmailUseCaseProvider;

  private final Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider;

  private final Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider;

  /**
   * The only Boolean dependency; its value becomes isAwsEnabled. It is unboxed when get() passes
   * it to the primitive boolean parameter, so a Provider that returns null throws
   * NullPointerException at that point.
   */
  private final Provider<Boolean> booleanProvider;

  private final Provider<AwsTogglesFacade> awsTogglesFacadeProvider;

  /**
   * Stores the module and Providers without calling them; no dependency is resolved until get().
   */
  public EmailModule_ProvidesEmailViewModelFactory(EmailModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider,
      Provider<Boolean> booleanProvider, Provider<AwsTogglesFacade> awsTogglesFacadeProvider) {
    this.module = module;
    this.getOnboardUserDataUseCaseProvider = getOnboardUserDataUseCaseProvider;
    this.updateEmailUseCaseProvider = updateEmailUseCaseProvider;
    this.getNextScreenUseCaseProvider = getNextScreenUseCaseProvider;
    this.onboardSessionProvider = onboardSessionProvider;
    this.validateEmailUseCaseProvider = validateEmailUseCaseProvider;
    this.validateEmailViaAWSUseCaseProvider = validateEmailViaAWSUseCaseProvider;
    this.getOnboardUserFirstNameUseCaseProvider = getOnboardUserFirstNameUseCaseProvider;
    this.booleanProvider = booleanProvider;
    this.awsTogglesFacadeProvider = awsTogglesFacadeProvider;
  }

  @Override
  public OnboardEmailViewModel get() {
    // Calls each Provider's get() left to right in argument order. Whether a call yields a shared
    // or a new instance depends on how that Provider was bound, not on this factory. The arguments
    // are positional, so their order must match provideEmailViewModel's parameter list exactly.
    return provideEmailViewModel(module, getOnboardUserDataUseCaseProvider.get(), updateEmailUseCaseProvider.get(), getNextScreenUseCaseProvider.get(), onboardSessionProvider.get(), validateEmailUseCaseProvider.get(), validateEmailViaAWSUseCaseProvider.get(), getOnboardUserFirstNameUseCaseProvider.get(), booleanProvider.get(), awsTogglesFacadeProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order and
   * resolving nothing.
   */
  public static EmailModule_ProvidesEmailViewModelFactory create(EmailModule module,
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCaseProvider,
      Provider<UpdateEmailUseCase> updateEmailUseCaseProvider,
      Provider<GetNextScreenUseCase> getNextScreenUseCaseProvider,
      Provider<OnboardSession> onboardSessionProvider,
      Provider<ValidateEmailUseCase> validateEmailUseCaseProvider,
      Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCaseProvider,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCaseProvider,
      Provider<Boolean> booleanProvider, Provider<AwsTogglesFacade> awsTogglesFacadeProvider) {
    return new EmailModule_ProvidesEmailViewModelFactory(module, getOnboardUserDataUseCaseProvider, updateEmailUseCaseProvider, getNextScreenUseCaseProvider, onboardSessionProvider, validateEmailUseCaseProvider, validateEmailViaAWSUseCaseProvider, getOnboardUserFirstNameUseCaseProvider, booleanProvider, awsTogglesFacadeProvider);
  }

  /**
   * Lets callers that already hold resolved dependencies build the view model without a factory
   * instance.
   */
  public static OnboardEmailViewModel provideEmailViewModel(EmailModule instance,
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      UpdateEmailUseCase updateEmailUseCase, GetNextScreenUseCase getNextScreenUseCase,
      OnboardSession session, ValidateEmailUseCase validateEmailUseCase,
      ValidateEmailViaAWSUseCase validateEmailViaAWSUseCase,
      GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase, boolean isAwsEnabled,
      AwsTogglesFacade awsToggles) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // every successful call returns a non-null view model.
    return Preconditions.checkNotNullFromProvides(instance.provideEmailViewModel(getOnboardUserDataUseCase, updateEmailUseCase, getNextScreenUseCase, session, validateEmailUseCase, validateEmailViaAWSUseCase, getOnboardUserFirstNameUseCase, isAwsEnabled, awsToggles));
  }
}
