/*
 * Drives the code-request step of non-client phone onboarding: it takes a raw phone string, stores
 * it as a cellphone DTO, and asks for a verification code over WhatsApp or SMS. validatePhone is
 * the entry point, and sendValidationCode branches on the AWS toggle. One branch calls a request
 * use case directly; the other first loads onboard user data, then sends a validation DTO that
 * carries the document and person type. Every outcome is posted as a success or an error to the
 * single stateLiveData, and every subscription is added to compositeDisposable.
 */
package com.daldadex.iti.features.onboarding.nonclient.phone.validation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import br.com.daldadex.iti.feature.domain.model.OnboardUserDataBO
import br.com.daldadex.iti.feature.domain.model.UserOnboardDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ConfirmationMethodChannel
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestSMSValidationUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.RequestValidationCodeUseCase
import com.daldadex.iti.common.domain.onboard.usecase.phone.ValidateAWSPhoneNumberUseCase
import com.daldadex.iti.core.postError
import com.daldadex.iti.core.postSuccess
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.base.BaseViewModel
import com.daldadex.iti.features.onboarding.extensions.buildRequestParams
import com.daldadex.iti.features.onboarding.util.aws.AwsTogglesFacade
import com.daldadex.iti.flows.onboarduserdata.domain.OnboardSession
import com.daldadex.iti.flows.onboarduserdata.domain.usecase.GetOnboardUserDataUseCase
import io.reactivex.Single
import javax.inject.Inject

class OnboardNonClientPhoneValidationViewModel @Inject constructor(
        private val requestSmsValidationUseCase: RequestSMSValidationUseCase,
        private val validateAwsPhoneNumberUseCase: ValidateAWSPhoneNumberUseCase,
        private val requestValidationCodeUseCase: RequestValidationCodeUseCase,
        private val getOnboardUserDataUseCase: GetOnboardUserDataUseCase,
        private val awsTogglesFacade: AwsTogglesFacade,
        private val onboardSession: OnboardSession,
        val isWhatsAppToggleEnabled: Boolean,
        val isSmsToggleEnabled: Boolean
) : BaseViewModel() {

    /**
     * Stored by validatePhone and exposed through getIsWhatsAppSelected; the request methods take
     * the channel as a parameter instead of reading this field.
     */
    private var isWhatsAppSelected: Boolean = false

    /**
     * This is one state channel shared by the SMS, WhatsApp and AWS paths, and each result
     * replaces the previous value, so observers see only the latest outcome.
     */
    private val _stateLiveData = MutableLiveData<StateResponse<*>>()
    val stateLiveData: LiveData<StateResponse<*>>
        get() {
            return _stateLiveData
        }

    /**
     * Starts as an empty DTO and is replaced by updateCellPhone. The request methods read it
     * through getCellPhone, so it must be set before any code request.
     */
    private var cellPhone: UserCellPhoneDTO = UserCellPhoneDTO()
    fun getCellPhone(): UserCellPhoneDTO {
        return cellPhone
    }

    // Formats the session phone as "(DDD) XXXXX-XXXX".
    fun getFormattedPhone(): String = onboardSession.phone.userPhoneDTO.run {
        "($ddd) ${number?.take(5)}-${number?.takeLast(4)}"
    }

    fun getIsWhatsAppSelected(): Boolean {
        return isWhatsAppSelected
    }

    fun setIsWhatsAppSelected(isWhatsAppSelected: Boolean) {
        this.isWhatsAppSelected = isWhatsAppSelected
    }

    fun loadUserOnboardData(): Single<UserOnboardDTO> {
        return getOnboardUserDataUseCase.getOnboardUserData(null).map {
            mapToUserOnboardDTO(it)
        }
    }

    private fun mapToUserOnboardDTO(onboardUserData: OnboardUserDataBO): UserOnboardDTO {
        return UserOnboardDTO.UserOnboardMapper.map(onboardUserData)
    }

    fun validateAwsPhoneNumber(isWhatsApp: Boolean) {
        // Chains two calls: onboard user data is fetched and mapped first, and its document and
        // person type then feed the validation DTO. A failure in either step reaches the error
        // callback.
        val disposable = loadUserOnboardData()
                .flatMap { data ->
                    validateAwsPhoneNumberUseCase.execute(buildPhoneValidationDTO(data, isWhatsApp))
                }
                .subscribe(
                        { response ->
                            postSuccess(_stateLiveData, response)
                        },
                        { e -> postError<Any?>(_stateLiveData, e) })
        // Adding the subscription to compositeDisposable keeps it in the view model's disposable
        // set instead of leaving it unreferenced.
        compositeDisposable.add(disposable)
    }

    // Uses the AWS validation flow when enabled, otherwise requests the code directly.
    fun sendValidationCode(isWhatsApp: Boolean) {
        if (!awsTogglesFacade.isPhoneAwsEnabled()) {
            if (isWhatsApp) {
                requestWhatsAppCode()
            } else {
                requestSmsCode()
            }
        } else {
            validateAwsPhoneNumber(isWhatsApp)

        }
    }

    fun requestWhatsAppCode() {
        // WhatsApp goes through the generic code request, with the channel value built into the
        // params; SMS instead uses a dedicated use case that takes the cellphone DTO directly.
        val disposable = requestValidationCodeUseCase.execute(getCellPhone().buildRequestParams(ConfirmationMethodChannel.WHATS_APP.value))
                .subscribe({
                    postSuccess(_stateLiveData, it)
                }, {
                    postError<Any?>(_stateLiveData, it)
                })
        compositeDisposable.add(disposable)
    }

    fun requestSmsCode() {
        val disposable = requestSmsValidationUseCase
                .execute(getCellPhone())
                .subscribe({ postSuccess(_stateLiveData, it) }, { postError<Any?>(_stateLiveData, it) })
        compositeDisposable.add(disposable)
    }

    fun buildPhoneValidationDTO(userOnboardDTO: UserOnboardDTO, isWhatsApp: Boolean): PhoneValidationDTO {
        // The channel is passed as its value rather than as the enum, matching the form used for
        // the WhatsApp request params.
        return PhoneValidationDTO.create(getCellPhone(), userOnboardDTO.document, userOnboardDTO.personType, toConfirmationChannel(isWhatsApp).value)
    }

    fun toConfirmationChannel(isWhatsApp: Boolean): ConfirmationMethodChannel {
        return if (isWhatsApp) {
            ConfirmationMethodChannel.WHATS_APP
        } else {
            ConfirmationMethodChannel.SMS
        }
    }

    fun updateCellPhone(phone: String) {
        // Splits the string by position. For example, "11912345678" gives areaCode "11" and number
        // "912345678". take and takeLast return the whole string when it is shorter than the
        // count, so short input yields overlapping parts.
        cellPhone = UserCellPhoneDTO(areaCode = phone.take(2), number = phone.takeLast(9))
    }

    fun validatePhone(phone: String, isWhatsApp: Boolean) {
        setIsWhatsAppSelected(isWhatsApp)
        // The phone must be stored before sendValidationCode runs, because every request path
        // reads cellPhone through getCellPhone.
        updateCellPhone(phone)
        sendValidationCode(isWhatsApp)
    }
}
