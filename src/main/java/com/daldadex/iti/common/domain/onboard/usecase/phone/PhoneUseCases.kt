package com.daldadex.iti.common.domain.onboard.usecase.phone

import br.com.daldadex.iti.feature.domain.model.PhoneCodeDTO
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.phone.AreaCodeListResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeConfirmationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSendResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSentAWSResponse
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneCodeValidationVO
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ReceivedCodeConfirmationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeResponse
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationPhoneNumberResponse
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import io.reactivex.Single
import javax.inject.Inject

/** Sends a confirmation code to the phone of the request, on the request's channel (the WhatsApp path). */
class RequestValidationCodeUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: PhoneValidationDTO): Single<CodeSendResponse> = repository.sendConfirmationCode(params)
}

/** Sends a confirmation code to [UserCellPhoneDTO] by SMS. */
class RequestSMSValidationUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: UserCellPhoneDTO): Single<Any> = repository.sendSmsCode(params)
}

/** Checks a code that came by WhatsApp against the phone it went to. */
class ValidateCodeUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: ValidationCodeDTO): Single<ValidationCodeResponse> = repository.validateConfirmationCode(params)
}

/** Checks a code that came by SMS. */
class ValidateSMSCodeUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: PhoneCodeDTO): Single<PhoneCodeValidationVO> = repository.validateSmsCode(params)
}

/** Asks the cloud service to send a code to the phone of the request; answers the validation id. */
class ValidateAWSPhoneNumberUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: PhoneValidationDTO): Single<ValidationPhoneNumberResponse> =
        repository.sendPhoneConfirmationCodeViaAws(params)
}

/** Checks a code against the cloud service's validation. */
class ValidateAWSCodeUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: ValidationAWSCodeDTO): Single<CodeSentAWSResponse> =
        repository.validateConfirmationCodeViaAws(params)
}

/** The area codes (DDD) a phone may have. */
class ValidateAreaCodeUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: Unit?): Single<AreaCodeListResponse> = repository.getAreaCodeList()
}

/** Confirms the code the user received on the phone the cloud service knows (enriched phone). */
class ConfirmReceivedCodeUseCase @Inject constructor(private val repository: OnboardRepository) {
    fun execute(params: Params): Single<ReceivedCodeConfirmationResponse> =
        repository.confirmPhoneCode(CodeConfirmationRequest(params.onboardingId, params.validationId, params.confirmationCode))

    data class Params(val onboardingId: String, val validationId: String, val confirmationCode: String)
}
