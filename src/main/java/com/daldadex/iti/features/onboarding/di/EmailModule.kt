/*
 * Binds the e-mail screen's view model for Dagger. It also binds the two e-mail validation use
 * cases, both built from the same OnboardRepository, and the session feature that decides whether
 * validation is on.
 */
package com.daldadex.iti.features.onboarding.di

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailUseCase
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.onboarding.email.OnboardEmailViewModel
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase
import dagger.Module
import dagger.Provides

/** The e-mail screen's view model, its two validations and the session toggle that turns validation on. */
@Module
class EmailModule {

    /**
     * This Boolean has no qualifier, so the unqualified Boolean parameter of provideEmailViewModel
     * is matched to it by type alone. Its value is read from SessionUtil when it is provided.
     */
    @Provides
    fun providesEmailToggle(): Boolean = SessionUtil.isFeatureEnabled("feat_validate_email")

    /**
     * Gives a new instance per request, built around the injected repository.
     */
    @Provides
    fun provideValidateEmailUseCase(onboardRepository: OnboardRepository) = ValidateEmailUseCase(onboardRepository)

    @Provides
    fun provideValidateEmailViaAWSUseCase(onboardRepository: OnboardRepository) =
        ValidateEmailViaAWSUseCase(onboardRepository)

    /**
     * Passes the nine dependencies in the constructor's order. No scope is set, so each request
     * builds a new view model, which keeps the validation toggle it received at that time.
     */
    @Provides
    fun provideEmailViewModel(
        getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        updateEmailUseCase: UpdateEmailUseCase,
        getNextScreenUseCase: GetNextScreenUseCase,
        session: OnboardSession,
        validateEmailUseCase: ValidateEmailUseCase,
        validateEmailViaAWSUseCase: ValidateEmailViaAWSUseCase,
        getOnboardUserFirstNameUseCase: GetOnboardUserFirstNameUseCase,
        isValidateEmailEnabled: Boolean,
        awsToggles: AwsTogglesFacade
    ) = OnboardEmailViewModel(
        getOnboardUserDataUseCase,
        updateEmailUseCase,
        getNextScreenUseCase,
        session,
        validateEmailUseCase,
        validateEmailViaAWSUseCase,
        getOnboardUserFirstNameUseCase,
        isValidateEmailEnabled,
        awsToggles
    )
}
