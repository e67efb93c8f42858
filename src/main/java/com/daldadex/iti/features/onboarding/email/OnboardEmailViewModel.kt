/*
 * Backs the onboarding email screen by loading the stored first name and first email, validating a
 * typed address, and saving it before moving on. Validation goes through one of two use cases
 * chosen by toggles, and each result reaches the UI through LiveData: awsEmail for validation, and
 * screen or continueFlow for navigation. Every Rx subscription is added to disposables from
 * BaseViewModel. Nothing here makes validation happen before updateEmail, so the view chooses the
 * call order.
 */
package com.daldadex.iti.features.onboarding.email

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailUseCase
import com.daldadex.iti.common.domain.onboard.usecase.email.ValidateEmailViaAWSUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.normalizeDocument
import com.daldadex.iti.core.setError
import com.daldadex.iti.core.setSuccess
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdateEmailUseCase
import javax.inject.Inject

class OnboardEmailViewModel @Inject constructor(
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updateEmailUseCase: UpdateEmailUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val onboardSession: OnboardSession,
    private val validateEmailUseCase: ValidateEmailUseCase,
    private val validateEmailViaAWSUseCase: ValidateEmailViaAWSUseCase,
    private val firstNameUseCase: GetOnboardUserFirstNameUseCase,
    private val isValidateEmailEnabled: Boolean,
    private val awsTogglesFacade: AwsTogglesFacade
) : BaseViewModel() {

    /**
     * Only the read-only getters below are exposed, so values are posted only from inside this
     * ViewModel.
     */
    private val emailLiveData = MutableLiveData<EmailVO>()
    private val awsEmailResult: MutableLiveData<StateResponse<AWSEmailResponse>> = MutableLiveData()
    private val screenLiveData = MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>()
    private val continueLiveData = MutableLiveData<Unit>()
    /**
     * Read once on first access and cached by lazy, so later changes to
     * onboardSession.isSignatureDone are not seen here.
     */
    val isPF: Boolean by lazy { onboardSession.isSignatureDone }

    val emailData: LiveData<EmailVO>
        get() = emailLiveData

    val screen: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>
        get() = screenLiveData

    val awsEmail: LiveData<StateResponse<AWSEmailResponse>>
        get() = awsEmailResult

    val continueFlow: LiveData<Unit>
        get() = continueLiveData

    fun loadUserData() {
        // If the user has no emails, the empty string is used, so emailData still gets a value.
        disposables.add(getUserDataUseCase.getOnboardUserData(null)
            .subscribe { onboardUserData ->
                emailLiveData.postValue(EmailVO(
                    firstName = firstNameUseCase.execute(null),
                    email = onboardUserData.emails.firstOrNull()?.address ?: ""
                ))
            })
    }

    fun validateEmail(email: String) {
        if (isValidateEmailEnabled) {
            disposables.add(
                getUserDataUseCase
                    .getOnboardUserData(null)
                    .flatMap { onboardUserData ->
                        if (awsTogglesFacade.isEmailValidationFromAwsEnabled()) {
                            validateEmailViaAWSUseCase.validateViaAws(
                                ValidateEmailViaAWSUseCase.Params(
                                    email,
                                    onboardUserData.documentNumber.normalizeDocument()
                                )
                            )
                        } else {
                            // For example, isSignatureDone = true sends "F" and false sends "J".
                            val provider = if (onboardSession.isSignatureDone) "F" else "J"
                            validateEmailUseCase.validate(
                                ValidateEmailUseCase.Params(
                                    email,
                                    onboardUserData.documentNumber,
                                    provider
                                )
                            )
                        }
                    }
                    .doOnError { awsEmailResult.setError(it) }
                    .doOnSuccess { awsEmailResult.setSuccess(it) }
                    .subscribe({}, {})
            )
        } else {
            // With validation disabled, no request is made and awsEmail receives a fixed success,
            // so observers still get a result.
            awsEmailResult.setSuccess(AWSEmailResponse(true, false))
        }
    }

    fun updateEmail(email: String, skipSignature: Boolean) {
        // The update is subscribed and left running, and the code below does not wait for its
        // result.
        disposables.add(updateEmailUseCase.execute(UpdateEmailUseCase.Params(email)).subscribe())
        // With skipSignature true, the flow continues through continueFlow. Otherwise, the screen
        // after ScreenType.EMAIL is fetched and sent through screen as success or error.
        if (skipSignature) {
            continueLiveData.postValue(Unit)
        } else {
            disposables.add(
                getNextScreenUseCase.getNextScreen(ScreenType.EMAIL).subscribe({ onboardScreen ->
                    screenLiveData.setSuccess(onboardScreen)
                }, { throwable ->
                    screenLiveData.setError(throwable)
                })
            )
        }
    }

}
