/*
 * Provides OnboardPasswordViewModel by passing seven injected dependencies straight to its
 * constructor.
 */
package com.daldadex.iti.features.onboarding.di

import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserWithoutBiometryAWSUseCase
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.features.onboarding.password.OnboardPasswordViewModel
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import dagger.Module
import dagger.Provides

/** The password screen's view model. */
@Module
class PasswordModule {

    /**
     * Arguments are positional, so their order must follow the constructor's parameter order. The
     * provider is unscoped, giving a new view model for each injection.
     */
    @Provides
    fun providesPasswordViewModel(
        getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        getRegistrationUserOnboardDTOUseCase: GetRegistrationUserOnboardDTOUseCase,
        registerUserWithoutBiometryAWSUseCase: RegisterUserWithoutBiometryAWSUseCase,
        updateOnboardingIdUseCase: UpdateOnboardingIdUseCase,
        localDeviceDataSource: LocalDeviceDataSource,
        onboardSession: OnboardSession,
        getNextScreenUseCase: GetNextScreenUseCase
    ) = OnboardPasswordViewModel(
        getOnboardUserDataUseCase, getRegistrationUserOnboardDTOUseCase, registerUserWithoutBiometryAWSUseCase,
        updateOnboardingIdUseCase, localDeviceDataSource, onboardSession, getNextScreenUseCase
    )
}
