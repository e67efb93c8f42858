/*
 * Drives the phone step of onboarding: checking the area code and the enriched phone, requesting a
 * confirmation code over WhatsApp or SMS, validating that code, and choosing the next screen. Each
 * public action subscribes to an RxJava Single from a use case, keeps the Disposable in
 * disposables, and sends the outcome through postSuccess or postError into a private
 * MutableLiveData that is exposed read-only. Toggles from awsTogglesFacade choose between the
 * AWS-backed calls and the older use cases, both for requesting and for validating codes. The
 * onboarding id, document and person type come from loadUserOnboard. The one mutable flag,
 * retryLimitReached, is set by onRetryStateChanged and read by loadScreen, so the retry state must
 * be reported before loadScreen for it to take effect.
 */
package com.daldadex.iti.features.onboarding.phone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import br.com.daldadex.iti.feature.domain.model.PhoneCodeDTO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO

import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.ScreenType
import com.daldadex.iti.common.domain.onboard.model.phone.CodeValidation
import com.daldadex.iti.common.domain.onboard.model.phone.ConfirmationMethodChannel
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeVO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeDTO
import com.daldadex.iti.common.domain.onboard.model.user.ClientType
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import com.daldadex.iti.common.domain.onboard.usecase.phone.ConfirmReceivedCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAreaCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateSMSCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.user.ValidateEnrichedPhoneUseCase
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.core.extensions.defaultIfNull
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postErrorAny
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.core.postSuccessAny
import com.daldadex.iti.features.onboarding.extensions.buildRequestParams
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetNextScreenUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserFirstNameUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetSessionEnrichedPhoneUseCase
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.UpdatePhoneUseCase

import io.reactivex.Single

/**
 * The two trailing booleans are fixed at construction and feed only the non-enriched branch of
 * isFlowEnabled.
 */
class OnboardPhoneViewModel(
    private val requestSMSValidationUseCase: RequestSMSValidationUseCase,
    private val validateSMSCodeUseCase: ValidateSMSCodeUseCase,
    private val requestValidationCodeUseCase: RequestValidationCodeUseCase,
    private val validateCodeUseCase: ValidateCodeUseCase,
    private val validateAreaCodeUseCase: ValidateAreaCodeUseCase,
    private val validateAWSPhoneNumberUseCase: ValidateAWSPhoneNumberUseCase,
    private val validateCodeFromAWSUseCase: ValidateAWSCodeUseCase,
    private val validateEnrichedPhoneUseCase: ValidateEnrichedPhoneUseCase,
    private val confirmReceivedCodeUseCase: ConfirmReceivedCodeUseCase,
    private val getUserDataUseCase: GetOnboardUserDataUseCase,
    private val updatePhoneUseCase: UpdatePhoneUseCase,
    private val getNextScreenUseCase: GetNextScreenUseCase,
    private val firstNameUseCase: GetOnboardUserFirstNameUseCase,
    private val getSessionEnrichedPhoneUseCase: GetSessionEnrichedPhoneUseCase,
    private val onboardSession: OnboardSession,
    private val awsTogglesFacade: AwsTogglesFacade,
    val isWhatsAppToggleEnabled: Boolean,
    val isSMSToggleEnabled: Boolean
) : BaseViewModel() {

    /**
     * Written only by updateRetryState; when true, loadScreen routes to CONFIRMATION_IDENTITY and
     * onRetryStateChanged skips loading the first name.
     */
    private var retryLimitReached: Boolean = false

    private val _screenLiveData: MutableLiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>> =
        MutableLiveData()
    val screenLiveData: LiveData<StateResponse<OnboardFlowBO.OnboardScreenBO>>
        get() = _screenLiveData

    /**
     * Typed Any? because the SMS request, the WhatsApp request and the AWS phone validation all
     * post their different result types here.
     */
    private val _phoneNumberLiveData: MutableLiveData<StateResponse<Any?>> = MutableLiveData()
    val phoneNumberLiveData: LiveData<StateResponse<Any?>>
        get() = _phoneNumberLiveData

    private val _enrichedPhoneLiveData: MutableLiveData<StateResponse<EnrichedPhoneValidationResponse>> =
        MutableLiveData()
    val enrichedPhoneLiveData: LiveData<StateResponse<EnrichedPhoneValidationResponse>>
        get() = _enrichedPhoneLiveData

    private val _codeValidationLiveData: MutableLiveData<StateResponse<CodeValidation>> =
        MutableLiveData()
    val codeValidationLiveData: LiveData<StateResponse<CodeValidation>>
        get() = _codeValidationLiveData

    private val _areaCodeLiveData: MutableLiveData<StateResponse<Boolean>> = MutableLiveData()
    val areaCodeLiveData: LiveData<StateResponse<Boolean>>
        get() = _areaCodeLiveData

    /**
     * Carries no data; it only signals that updatePhone has run.
     */
    private val _updatePhoneLiveData: MutableLiveData<Unit> = MutableLiveData()
    val updatePhoneLiveData: LiveData<Unit>
        get() = _updatePhoneLiveData

    private val _firstNameLiveData: MutableLiveData<String> = MutableLiveData()
    val firstNameLiveData: LiveData<String>
        get() = _firstNameLiveData

    private val _phoneLiveData: MutableLiveData<String> = MutableLiveData()
    val phoneLiveData: LiveData<String>
        get() = _phoneLiveData

    // Read once when the view model is created
    val isAlternativeValidationEnabled: Boolean = awsTogglesFacade.isAlternativeValidationEnabled()

    /**
     * Unlike isAlternativeValidationEnabled, this and the next toggle are read from the facade on
     * every call.
     */
    fun isEnrichedWhatsAppEnabled(): Boolean = awsTogglesFacade.isEnrichedWhatsAppEnabled()

    fun isEnrichedSmsEnabled(): Boolean = awsTogglesFacade.isEnrichedSmsEnabled()

    /**
     * Read from the session on each access, so it reflects the latest phone stored there.
     */
    val currentUserPhone: UserPhoneDTO
        get() = onboardSession.phone.userPhoneDTO

    /**
     * Both the retry flag and the displayed phone are refreshed on every call; the first name
     * loads only when the flag ends up false.
     */
    fun onRetryStateChanged(isRetryLimitReached: Boolean, code: Int) {
        updateRetryState(isRetryLimitReached, code)
        if (!retryLimitReached) loadFirstName()
    }

    private fun updateRetryState(isRetryLimitReached: Boolean, code: Int) {
        // Examples: isRetryLimitReached=false with code=700 gives true; isRetryLimitReached=true
        // gives false whatever the code; false with code=500 gives false.
        retryLimitReached = !isRetryLimitReached && code == 700
        // Same condition as isNonTokenistFlow: those users see their session phone formatted
        // locally, everyone else sees the string from the enriched-phone session use case.
        _phoneLiveData.value =
            if (awsTogglesFacade.isTokenistV2AbTestEnabled() && onboardSession.clientType == ClientType.NOT_TOKENIST) {
                val phoneDTO: UserPhoneDTO = currentUserPhone
                // Area code in parentheses, then the first five and last four characters of the
                // number, e.g. ddd "11" and number "912345678" give "(11) 91234-5678".
                buildString {
                    append("(")
                    append(phoneDTO.ddd)
                    append(") ")
                    append(phoneDTO.number?.take(5))
                    append("-")
                    append(phoneDTO.number?.takeLast(4))
                }
            } else getSessionEnrichedPhoneUseCase.execute(null)
    }

    /**
     * Runs the update synchronously with no subscription; null ddd or number are replaced by
     * defaultIfNull() before the params are built.
     */
    fun updatePhone(phone: UserPhoneDTO, validationId: String) {
        updatePhoneUseCase.execute(
            params = UpdatePhoneUseCase.Params(
                ddd = phone.ddd ?: defaultIfNull(),
                phoneNumber = phone.number ?: defaultIfNull(),
                validationId = validationId
            )
        )
        // Posted straight after execute returns; the update's result is not checked.
        _updatePhoneLiveData.postValue(Unit)
    }

    fun loadScreen(isFraudFlow: Boolean) {
        // The retry flag wins over the fraud flag, e.g. retryLimitReached=true and
        // isFraudFlow=true give CONFIRMATION_IDENTITY.
        val screenType =
            if (retryLimitReached) ScreenType.CONFIRMATION_IDENTITY
            else if (isFraudFlow) ScreenType.NON_CLIENT_PHONE
            else ScreenType.PHONE
        disposables.add(
            getNextScreenUseCase.getNextScreen(screenType).subscribe(
                { postSuccess(_screenLiveData, it) },
                { postError(_screenLiveData, it) }
            )
        )
    }

    /**
     * Synchronous read, posted with postValue so a caller on any thread can use it.
     */
    private fun loadFirstName() {
        val firstName = firstNameUseCase.execute(null)
        _firstNameLiveData.postValue(firstName)
    }

    /**
     * Fetches the whole area-code list on each call and posts whether areaCode is in it, so an
     * unknown code comes back as success(false), not as an error.
     */
    fun checkAreaCode(areaCode: String) {
        disposables.add(
            validateAreaCodeUseCase.execute(null).subscribe(
                { postSuccess(_areaCodeLiveData, it.areaCodeList.contains(areaCode)) },
                { postError(_areaCodeLiveData, it) }
            )
        )
    }

    /**
     * Both branches post to phoneNumberLiveData, so observers react the same way whichever backend
     * sent the code.
     */
    fun requestCode(userPhone: UserCellPhoneDTO, isWhatsApp: Boolean) {
        val confirmationMethodChannel: ConfirmationMethodChannel =
            if (isWhatsApp) ConfirmationMethodChannel.WHATS_APP else ConfirmationMethodChannel.SMS
        if (awsTogglesFacade.isPhoneAwsEnabled()) {
            validatePhoneNumber(userPhone, confirmationMethodChannel)
        } else {
            sendPhoneCode(userPhone, confirmationMethodChannel)
        }
    }

    /**
     * If the onboarding id is null or empty, the use case is never called and the error Single is
     * posted to enrichedPhoneLiveData.
     */
    fun checkEnrichedPhone(isWhatsApp: Boolean) {
        val confirmationMethod: ConfirmationMethodChannel =
            if (isWhatsApp) ConfirmationMethodChannel.WHATS_APP else ConfirmationMethodChannel.SMS
        disposables.add(
            loadUserOnboard()
                .flatMap { userOnboardDTO ->
                    userOnboardDTO.onboardingId?.takeIf(String::isNotEmpty)?.let { onboardingId ->
                        validateEnrichedPhoneUseCase.execute(ValidateEnrichedPhoneUseCase.Params(onboardingId = onboardingId, confirmationMethod = confirmationMethod))
                    } ?: Single.error(Throwable("Onboarding Id vazio ou nulo"))
                }
                .subscribe(
                    { postSuccess(_enrichedPhoneLiveData, it) },
                    { postError(_enrichedPhoneLiveData, it) }
                )
        )
    }

    /**
     * validationId is used only on the AWS path and isWhatsApp only on the other path; each path
     * ignores the other's argument.
     */
    fun submitCode(
        confirmationCode: String,
        isWhatsApp: Boolean,
        phone: UserCellPhoneDTO,
        validationId: String
    ) {
        if (awsTogglesFacade.isPhoneAwsEnabled()) {
            validateCodeFromAws(confirmationCode, phone, validationId)
        } else {
            validateCodeViaUseCase(confirmationCode, isWhatsApp, phone)
        }
    }

    /**
     * Guards the onboarding id like checkEnrichedPhone, then reduces the response to
     * CodeValidation and posts it to the same LiveData as submitCode, so observers cannot tell
     * which call produced a result.
     */
    fun confirmReceivedCode(confirmationCode: String, validationId: String) {
        disposables.add(
            loadUserOnboard()
                .flatMap { userOnboardDTO ->
                    userOnboardDTO.onboardingId?.takeIf(String::isNotEmpty)?.let { id ->
                        confirmReceivedCodeUseCase.execute(
                            ConfirmReceivedCodeUseCase.Params(
                                onboardingId = id,
                                validationId = validationId,
                                confirmationCode = confirmationCode
                            )
                        )
                    } ?: Single.error(Throwable("Onboarding Id vazio ou nulo"))
                }
                .map { CodeValidation(it.isValidCode) }
                .subscribe(
                    { postSuccess(_codeValidationLiveData, it) },
                    { postError(_codeValidationLiveData, it) }
                )
        )
    }

    /**
     * Enriched flows need both enriched toggles and the others need both constructor toggles, e.g.
     * enriched=false, SMS on and WhatsApp off give false.
     */
    fun isFlowEnabled(enriched: Boolean): Boolean =
        if (enriched) isEnrichedWhatsAppEnabled() && isEnrichedSmsEnabled()
        else isSMSToggleEnabled && isWhatsAppToggleEnabled

    /**
     * Evaluated on each access, so a toggle or client-type change in the session shows up
     * immediately.
     */
    val isNonTokenistFlow: Boolean
        get() = awsTogglesFacade.isTokenistV2AbTestEnabled() && onboardSession.clientType == ClientType.NOT_TOKENIST

    /**
     * WhatsApp builds params from the phone plus the channel value, while SMS passes the phone as
     * is; the cast to Single<Any> merges the two result types so one subscriber can post either.
     */
    private fun sendPhoneCode(phone: UserCellPhoneDTO, confirmationMethodChannel: ConfirmationMethodChannel) {
        @Suppress("UNCHECKED_CAST")
        val request = (if (confirmationMethodChannel == ConfirmationMethodChannel.WHATS_APP) requestValidationCodeUseCase.execute(phone.buildRequestParams(confirmationMethodChannel.value)) else requestSMSValidationUseCase.execute(phone)) as Single<Any>
        disposables.add(
            request.subscribe(
                { postSuccess(_phoneNumberLiveData, it) },
                { postError(_phoneNumberLiveData, it) }
            )
        )
    }

    /**
     * The WhatsApp result is read from isValidCode and the SMS result from match; both become
     * CodeValidation so codeValidationLiveData has one type.
     */
    private fun validateCodeViaUseCase(code: String, isWhatsApp: Boolean, userCellPhoneDTO: UserCellPhoneDTO) {
        disposables.add(
            (if (isWhatsApp) {
                validateCodeUseCase.execute(ValidationCodeDTO.create(userCellPhoneDTO, code))
                    .map { CodeValidation(it.isValidCode) }
            } else {
                validateSMSCodeUseCase.execute(PhoneCodeDTO(code))
                    .map { CodeValidation(it.match) }
            }).subscribe(
                { postSuccess(_codeValidationLiveData, it) },
                { postError(_codeValidationLiveData, it) }
            )
        )
    }

    /**
     * The AWS check needs the validationId from the earlier code request along with the phone and
     * the typed code.
     */
    private fun validateCodeFromAws(code: String, userCellPhoneDTO: UserCellPhoneDTO, validationId: String) {
        disposables.add(
            validateCodeFromAWSUseCase.execute(
                ValidationAWSCodeDTO(
                    ValidationAWSCodeVO.create(userCellPhoneDTO, code, validationId)
                )
            ).map { CodeValidation(it.isValidCode) }
                .subscribe(
                    { postSuccess(_codeValidationLiveData, it) },
                    { postError(_codeValidationLiveData, it) }
                )
        )
    }

    /**
     * Chained after loadUserOnboard because the request needs the user's document and person type;
     * a failure in either step ends in postError on phoneNumberLiveData.
     */
    private fun validatePhoneNumber(userPhone: UserCellPhoneDTO, communicationChannel: ConfirmationMethodChannel) {
        disposables.add(
            loadUserOnboard()
                .flatMap { userOnboardDTO ->
                    validateAWSPhoneNumberUseCase.execute(
                        PhoneValidationDTO.create(
                            userPhone,
                            userOnboardDTO.document,
                            userOnboardDTO.personType,
                            communicationChannel.value
                        )
                    )
                }
                .subscribe(
                    { postSuccess(_phoneNumberLiveData, it) },
                    { postError(_phoneNumberLiveData, it) }
                )
        )
    }

    /**
     * Fetches fresh onboarding data on every call and maps it through
     * UserOnboardDTO.UserOnboardMapper; the enriched-phone, received-code and AWS phone flows all
     * start here.
     */
    private fun loadUserOnboard(): Single<UserOnboardDTO> = getUserDataUseCase
        .getOnboardUserData(null)
        .map { onboardUserData -> UserOnboardDTO.UserOnboardMapper.map(onboardUserData) }
}
