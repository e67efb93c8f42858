/*
 * Binds the biometry screens' view model for Dagger, together with its A/B dialog mapper and four
 * feature toggles read from the session's enabled features. The toggles are all Booleans, told
 * apart only by their @Named qualifiers. The view model's provider asks for each toggle by name
 * and hands all eighteen dependencies to the constructor by position.
 */
package com.daldadex.iti.features.onboarding.di

import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase
import com.daldadex.iti.features.onboarding.biometry.ABTestDialogTextVOMapper
import com.daldadex.iti.features.onboarding.biometry.BiometryViewModel
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import dagger.Module
import dagger.Provides
import javax.inject.Named

/** The biometry screens' view model, its A/B dialog mapper and its toggles (the features the session holds). */
@Module
class BiometryModule {

    /**
     * Has no scope annotation, so each request gets a new mapper.
     */
    @Provides
    fun providesABTestDialogTextVOMapper() = ABTestDialogTextVOMapper()

    /**
     * Read from SessionUtil when the binding is provided, so a view model built earlier keeps the
     * value it got then.
     */
    @Provides
    @Named("biometryButtonToggle")
    fun providesBiometryButtonToggle(): Boolean = SessionUtil.isFeatureEnabled("feat_biometry_button")

    /**
     * The qualifier string must match the one on the view model provider's parameter exactly, or
     * Dagger finds no binding for that Boolean.
     */
    @Provides
    @Named("biometryCarouselToggle")
    fun providesBiometryCarouselToggle(): Boolean = SessionUtil.isFeatureEnabled("feat_biometry_carousel")

    @Provides
    @Named("captureOnTimedOutEnable")
    fun providesCaptureOnTimedOutEnable(): Boolean = SessionUtil.isFeatureEnabled("feat_biometry_capture_on_timeout")

    @Provides
    @Named("wayOutFeatureToggle")
    fun providesWayOutFeatureToggle(): Boolean = SessionUtil.isFeatureEnabled("feat_biometry_wayout")

    /**
     * Arguments go to the constructor by position, so their order must follow the constructor's.
     * Two swapped Booleans still compile: swapping the first two would make isButtonEnabled answer
     * with the carousel toggle.
     */
    @Provides
    fun providesBiometryViewModel(
        registerUserPostOnboardingUseCase: RegisterUserPostOnboardingUseCase,
        registerUserAWSUseCase: RegisterUserAWSUseCase,
        biometryRegisterUseCase: BiometryRegisterUseCase,
        biometryRegisterAWSUseCase: BiometryRegisterAWSUseCase,
        biometryABTestConfigAWSUseCase: BiometryABTestConfigAWSUseCase,
        getMaxBiometryCapturesUseCase: GetMaxBiometryCapturesUseCase,
        getRegistrationUserOnboardDTOUseCase: GetRegistrationUserOnboardDTOUseCase,
        getNextScreenUseCase: GetNextScreenUseCase,
        updateOnboardingIdUseCase: UpdateOnboardingIdUseCase,
        getOnboardUserFirstNameUseCase: GetOnboardUserFirstNameUseCase,
        onboardSession: OnboardSession,
        localDeviceDataSource: LocalDeviceDataSource,
        awsTogglesFacade: AwsTogglesFacade,
        abTestDialogTextVOMapper: ABTestDialogTextVOMapper,
        @Named("biometryButtonToggle") biometryButtonToggle: Boolean,
        @Named("biometryCarouselToggle") biometryCarouselToggle: Boolean,
        @Named("captureOnTimedOutEnable") captureOnTimedOutEnable: Boolean,
        @Named("wayOutFeatureToggle") wayOutFeatureToggle: Boolean
    ) = BiometryViewModel(
        registerUserPostOnboardingUseCase, registerUserAWSUseCase, biometryRegisterUseCase, biometryRegisterAWSUseCase,
        biometryABTestConfigAWSUseCase, getMaxBiometryCapturesUseCase, getRegistrationUserOnboardDTOUseCase,
        getNextScreenUseCase, updateOnboardingIdUseCase, getOnboardUserFirstNameUseCase, onboardSession,
        localDeviceDataSource, awsTogglesFacade, abTestDialogTextVOMapper, biometryButtonToggle,
        biometryCarouselToggle, captureOnTimedOutEnable, wayOutFeatureToggle
    )
}
