package com.daldadex.iti.features.onboarding.biometry

import android.app.Application
import android.provider.Settings
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryABTestConfigAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.biometry.BiometryRegisterUseCase
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserAWSUseCase
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserPostOnboardingUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.domain.biometry.usecases.GetMaxBiometryCapturesUseCase
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase

/**
 * The biometry screens (intro, capture, permission): the capture's toggles (button, carousel, capture on
 * time-out, way-out), how many captures are allowed, the user's first name for the description, the device
 * id the capture sends, and the flow the user continued from.
 */
class BiometryViewModel(
    private val registerUserPostOnboardingUseCase: RegisterUserPostOnboardingUseCase,
    private val registerUserAWSUseCase: RegisterUserAWSUseCase,
    private val biometryRegisterUseCase: BiometryRegisterUseCase,
    private val biometryRegisterAWSUseCase: BiometryRegisterAWSUseCase,
    private val biometryABTestConfigAWSUseCase: BiometryABTestConfigAWSUseCase,
    private val getMaxBiometryCapturesUseCase: GetMaxBiometryCapturesUseCase,
    private val getRegistrationUserOnboardDTOUseCase: GetRegistrationUserOnboardDTOUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val updateOnboardingIdUseCase: UpdateOnboardingIdUseCase,
    private val getOnboardUserFirstNameUseCase: GetOnboardUserFirstNameUseCase,
    private val onboardSession: OnboardSession,
    private val localDeviceDataSource: LocalDeviceDataSource,
    private val awsTogglesFacade: AwsTogglesFacade,
    private val abTestDialogTextVOMapper: ABTestDialogTextVOMapper,
    private val biometryButtonToggle: Boolean,
    private val biometryCarouselToggle: Boolean,
    private val captureOnTimedOutEnable: Boolean,
    private val wayOutFeatureToggle: Boolean
) : BaseViewModel() {

    /** The flow (screen name) the user continued from; empty before Continue. */
    var currentFlow: String = ""
        private set

    private var savedName: String? = null

    /** The capture sends the device's id: the session's, else the system's. */
    fun initDeviceInfo(application: Application) {
        if (onboardSession.deviceId.isEmpty()) {
            onboardSession.deviceId =
                Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        }
    }

    fun getMaxBiometryCaptures(): Int = getMaxBiometryCapturesUseCase.execute()

    fun isButtonEnabled(): Boolean = biometryButtonToggle

    fun isCarouselEnabled(): Boolean = biometryCarouselToggle

    fun isCaptureOnTimedOutEnabled(): Boolean = captureOnTimedOutEnable

    /** The user's first name (the session e-mail when no name was typed). */
    fun getSavedName(): String = savedName ?: getOnboardUserFirstNameUseCase.execute(null).also { savedName = it }

    /** The intro screen shown (again): nothing is continued from it yet. */
    fun onScreenShown() {
        currentFlow = ""
    }

    fun onContinue(flowName: String) {
        currentFlow = flowName
    }

    /** Leaving the screen drops the work still running. */
    fun onBackPressed() {
        disposables.clear()
    }
}
