/*
 * Checks the password locally, then runs a reactive chain: load the registration DTO, register it
 * with the password and the session's device id, and, when an onboarding id comes back, persist it
 * before reporting. The screen sees results only through three LiveData streams. Each stream is
 * written with postValue, so a value emitted on any thread is delivered on the main thread.
 * clearSession acts on the session alone and does not touch the chain.
 */
package com.daldadex.iti.features.onboarding.password

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.UserPasswordDTO
import br.com.daldadex.iti.sdk.customviews.utils.PasswordValidationUtil
import com.daldadex.iti.common.domain.onboard.usecase.registration.RegisterUserWithoutBiometryAWSUseCase
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.daldadex.iti.features.onboarding.R
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetRegistrationUserOnboardDTOUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateOnboardingIdUseCase
import io.reactivex.Single

/**
 * The password screen: a six-digit password with no sequence or repeated trio creates the account without
 * biometry (the user's data and the password); the onboarding id it answers is saved and [onSuccess] tells
 * whether the user is under age. A refused password goes to [invalidPassword], a failed creation to [errorLiveData].
 */
class OnboardPasswordViewModel(
    private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
    private val getRegistrationUserOnboardDTOUseCase: GetRegistrationUserOnboardDTOUseCase,
    private val registerUserWithoutBiometryAWSUseCase: RegisterUserWithoutBiometryAWSUseCase,
    private val updateOnboardingIdUseCase: UpdateOnboardingIdUseCase,
    private val localDeviceDataSource: LocalDeviceDataSource,
    private val onboardSession: OnboardSession,
    private val getNextScreenUseCase: GetNextScreenUseCase
) : BaseViewModel() {

    /**
     * Emits Unit once for each refused password; it carries no detail about which check failed.
     */
    private val mutableInvalidPassword = MutableLiveData<Unit>()
    val invalidPassword: LiveData<Unit> get() = mutableInvalidPassword

    private val mutableError = MutableLiveData<Throwable>()
    val errorLiveData: LiveData<Throwable> get() = mutableError

    /**
     * true when the created user is a minor, false otherwise.
     */
    private val mutableSuccess = MutableLiveData<Boolean>()
    val onSuccess: LiveData<Boolean> get() = mutableSuccess

    private var application: Application? = null

    fun setApplication(application: Application) {
        this.application = application
    }

    /** The header's title. */
    fun getToggleData(): Int = R.string.title_onboard_password

    /**
     * The checks run in order and stop at the first failure: '12345' fails on length, '12a456'
     * fails on digits, and only six-digit strings reach isValidPassword.
     */
    fun onContinue(password: String) {
        if (password.length != PASSWORD_LENGTH || !password.all(Char::isDigit) ||
            !PasswordValidationUtil.isValidPassword(password)
        ) {
            mutableInvalidPassword.value = Unit
            return
        }
        // The chain is added to disposables so it can be disposed with the view model's other
        // subscriptions; no schedulers are set here.
        disposables.add(
            getRegistrationUserOnboardDTOUseCase.execute(null)
                .flatMap { user ->
                    user.password = UserPasswordDTO(password)
                    registerUserWithoutBiometryAWSUseCase.execute(
                        RegisterUserWithoutBiometryAWSUseCase.Params(user, onboardSession.deviceId)
                    )
                }
                .flatMap { response ->
                    val id = response.onboardingId
                    // A null or empty id skips the update. Otherwise the update runs and map
                    // passes the original response on, so isMinorAgeUser is still available at the
                    // end; a failure in any step goes to mutableError.
                    if (id.isNullOrEmpty()) Single.just(response)
                    else updateOnboardingIdUseCase.execute(UpdateOnboardingIdUseCase.Params(id)).map { response }
                }
                .subscribe({ mutableSuccess.postValue(it.isMinorAgeUser) }, mutableError::postValue)
        )
    }

    /** The error dialog's back: the onboarding session is cleared. */
    fun clearSession() {
        onboardSession.clearOnboardSession()
    }

    private companion object {
        /**
         * onContinue requires exactly this length; shorter or longer input is refused before any
         * request.
         */
        const val PASSWORD_LENGTH = 6
    }
}
