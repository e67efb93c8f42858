/*
 * Builds OnboardConfirmContactViewModel instances for Dagger from fifteen providers of use cases,
 * the AWS toggles facade, the onboarding session and the tracker. get() delegates to
 * createViewModel. createViewModel calls get() on every provider and passes the results by
 * position to the static newInstance, which invokes the view model constructor. newInstance can
 * also be called directly with ready-made dependencies, bypassing the providers. Every call to
 * get() constructs a new view model; whether the dependencies themselves are shared is up to their
 * providers.
 */
package com.daldadex.iti.features.onboarding.confirmcontact;

import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase;
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase;
import com.daldadex.iti.features.onboarding.analytics.OnboardingTracker;
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade;
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.RemoveScreenFromFlowUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.SelectUserPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateSessionEnrichedPhoneUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateWhatsAppOptInUseCase;
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UserHasEditedPhoneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnboardConfirmContactViewModel_Factory implements Factory<OnboardConfirmContactViewModel> {
  /**
   * The fields are declared in a different order from the constructor parameters. Only the order
   * in the constructor, createViewModel and newInstance matters, because values move by position.
   */
  private Provider<OnboardingTracker> onboardingTracker;

  private Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCase;

  private Provider<UpdateEmailUseCase> updateEmailUseCase;

  private Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCase;

  private Provider<UserHasEditedPhoneUseCase> userHasEditedPhoneUseCase;

  private Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCase;

  private Provider<UpdateSessionEnrichedPhoneUseCase> updateSessionEnrichedPhoneUseCase;

  private Provider<AwsTogglesFacade> awsTogglesFacade;

  private Provider<OnboardSession> onboardSession;

  private Provider<UpdateWhatsAppOptInUseCase> updateWhatsAppOptInUseCase;

  private Provider<GetNextScreenUseCase> getNextScreenUseCase;

  private Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase;

  private Provider<SelectUserPhoneUseCase> selectUserPhoneUseCase;

  private Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase;

  private Provider<UpdatePhoneUseCase> updatePhoneUseCase;

  /**
   * Parameter order matches newInstance and the view model constructor. All fifteen types differ,
   * so a swapped argument fails to compile instead of silently wiring the wrong dependency.
   */
  public OnboardConfirmContactViewModel_Factory(
      Provider<GetOnboardUserDataUseCase> getOnboardUserDataUseCase,
      Provider<GetNextScreenUseCase> getNextScreenUseCase,
      Provider<GetOnboardUserFirstNameUseCase> getOnboardUserFirstNameUseCase,
      Provider<UpdateSessionEnrichedPhoneUseCase> updateSessionEnrichedPhoneUseCase,
      Provider<UserHasEditedPhoneUseCase> userHasEditedPhoneUseCase,
      Provider<SelectUserPhoneUseCase> selectUserPhoneUseCase,
      Provider<RemoveScreenFromFlowUseCase> removeScreenFromFlowUseCase,
      Provider<ValidateAreaCodeUseCase> validateAreaCodeUseCase,
      Provider<ValidateEmailViaAWSUseCase> validateEmailViaAWSUseCase,
      Provider<AwsTogglesFacade> awsTogglesFacade, Provider<UpdateEmailUseCase> updateEmailUseCase,
      Provider<UpdatePhoneUseCase> updatePhoneUseCase,
      Provider<UpdateWhatsAppOptInUseCase> updateWhatsAppOptInUseCase,
      Provider<OnboardSession> onboardSession, Provider<OnboardingTracker> onboardingTracker) {
    this.getOnboardUserDataUseCase = getOnboardUserDataUseCase;
    this.getNextScreenUseCase = getNextScreenUseCase;
    this.getOnboardUserFirstNameUseCase = getOnboardUserFirstNameUseCase;
    this.updateSessionEnrichedPhoneUseCase = updateSessionEnrichedPhoneUseCase;
    this.userHasEditedPhoneUseCase = userHasEditedPhoneUseCase;
    this.selectUserPhoneUseCase = selectUserPhoneUseCase;
    this.removeScreenFromFlowUseCase = removeScreenFromFlowUseCase;
    this.validateAreaCodeUseCase = validateAreaCodeUseCase;
    this.validateEmailViaAWSUseCase = validateEmailViaAWSUseCase;
    this.awsTogglesFacade = awsTogglesFacade;
    this.updateEmailUseCase = updateEmailUseCase;
    this.updatePhoneUseCase = updatePhoneUseCase;
    this.updateWhatsAppOptInUseCase = updateWhatsAppOptInUseCase;
    this.onboardSession = onboardSession;
    this.onboardingTracker = onboardingTracker;
  }

  @Override
  public OnboardConfirmContactViewModel get() {
    // Nothing is cached: each get() produces a separate view model instance.
    return createViewModel();
  }

  public OnboardConfirmContactViewModel createViewModel() {
    // The providers are queried left to right in constructor order. A provider that throws stops
    // construction before any view model exists, and the remaining providers are not called.
    return newInstance(getOnboardUserDataUseCase.get(), getNextScreenUseCase.get(), getOnboardUserFirstNameUseCase.get(), updateSessionEnrichedPhoneUseCase.get(), userHasEditedPhoneUseCase.get(), selectUserPhoneUseCase.get(), removeScreenFromFlowUseCase.get(), validateAreaCodeUseCase.get(), validateEmailViaAWSUseCase.get(), awsTogglesFacade.get(), updateEmailUseCase.get(), updatePhoneUseCase.get(), updateWhatsAppOptInUseCase.get(), onboardSession.get(), onboardingTracker.get());
  }

  public static OnboardConfirmContactViewModel newInstance(
      GetOnboardUserDataUseCase getOnboardUserDataUseCase,
      GetNextScreenUseCase getNextScreenUseCase,
      GetOnboardUserFirstNameUseCase getOnboardUserFirstNameUseCase,
      UpdateSessionEnrichedPhoneUseCase updateSessionEnrichedPhoneUseCase,
      UserHasEditedPhoneUseCase userHasEditedPhoneUseCase,
      SelectUserPhoneUseCase selectUserPhoneUseCase,
      RemoveScreenFromFlowUseCase removeScreenFromFlowUseCase,
      ValidateAreaCodeUseCase validateAreaCodeUseCase,
      ValidateEmailViaAWSUseCase validateEmailViaAWSUseCase,
      AwsTogglesFacade awsTogglesFacade, UpdateEmailUseCase updateEmailUseCase,
      UpdatePhoneUseCase updatePhoneUseCase,
      UpdateWhatsAppOptInUseCase updateWhatsAppOptInUseCase, OnboardSession onboardSession,
      OnboardingTracker onboardingTracker) {
    // The argument order here is the view model constructor's. Adding or removing a dependency
    // means changing this call, createViewModel, the fields and the factory constructor together.
    return new OnboardConfirmContactViewModel(getOnboardUserDataUseCase, getNextScreenUseCase, getOnboardUserFirstNameUseCase, updateSessionEnrichedPhoneUseCase, userHasEditedPhoneUseCase, selectUserPhoneUseCase, removeScreenFromFlowUseCase, validateAreaCodeUseCase, validateEmailViaAWSUseCase, awsTogglesFacade, updateEmailUseCase, updatePhoneUseCase, updateWhatsAppOptInUseCase, onboardSession, onboardingTracker );
  }
}
