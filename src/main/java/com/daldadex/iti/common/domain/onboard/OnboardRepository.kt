package com.daldadex.iti.common.domain.onboard

import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.common.domain.onboard.model.phone.AreaCodeListResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeConfirmationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSendResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSentAWSResponse
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationRequest
import com.daldadex.iti.common.domain.onboard.model.phone.EnrichedPhoneValidationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneCodeValidationVO
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneValidationDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ReceivedCodeConfirmationResponse
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationAWSCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeResponse
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationPhoneNumberResponse
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO
import com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterWithoutBiometryAWSDTO
import com.daldadex.iti.common.domain.onboard.model.registration.UserRegistrationResponse
import br.com.daldadex.iti.feature.domain.model.PhoneCodeDTO
import io.reactivex.Single

/** The onboarding's remote data. */
interface OnboardRepository {
    /** The tips the onboarding shows while it loads. */
    fun getTipsList(): Single<List<String>>

    /** The CNAE (company activity) list. */
    fun getCnaeList(): Single<CnaeResponse>

    /** What the registry knows of the company of [document]. */
    fun getCnaeEnrichment(document: String): Single<EnrichmentCnaeVO>

    /** The legal forms a company can have. */
    fun getLegalFormList(): Single<LegalFormResponse>

    /** The onboarding flow the server gives [document] on [deviceId]. */
    fun getOnboardFlow(document: String, deviceId: String, requestOrigin: String): Single<OnboardFlowBO>

    /** What the cloud service knows of the user of the request's document. */
    fun enrichUser(request: EnrichmentAWSRequest): Single<EnrichmentBO>

    /** Whether [email] is free for [document] of a person ("F") or company ("J"), from the server. */
    fun validateEmail(email: String, document: String, personType: String): Single<AWSEmailResponse>

    /** Whether [email] is free for [document], from the cloud service. */
    fun validateEmailViaAws(email: String, document: String): Single<AWSEmailResponse>

    /** Sends a confirmation code to the request's phone on its channel (server). */
    fun sendConfirmationCode(request: PhoneValidationDTO): Single<CodeSendResponse>

    /** Sends a confirmation code to [phone] by SMS (server). */
    fun sendSmsCode(phone: UserCellPhoneDTO): Single<Any>

    /** Whether the code matches the phone it went to (server). */
    fun validateConfirmationCode(request: ValidationCodeDTO): Single<ValidationCodeResponse>

    /** Whether the SMS code matches (server). */
    fun validateSmsCode(code: PhoneCodeDTO): Single<PhoneCodeValidationVO>

    /** Sends a confirmation code to the request's phone; answers the validation id (cloud service). */
    fun sendPhoneConfirmationCodeViaAws(request: PhoneValidationDTO): Single<ValidationPhoneNumberResponse>

    /** Whether the code matches the validation (cloud service). */
    fun validateConfirmationCodeViaAws(request: ValidationAWSCodeDTO): Single<CodeSentAWSResponse>

    /** The area codes a phone may have. */
    fun getAreaCodeList(): Single<AreaCodeListResponse>

    /** Sends a code to the phone the cloud service knows for the onboarding; answers the validation id. */
    fun validateEnrichedPhone(request: EnrichedPhoneValidationRequest): Single<EnrichedPhoneValidationResponse>

    /** Whether the received code confirms the validation (cloud service). */
    fun confirmPhoneCode(request: CodeConfirmationRequest): Single<ReceivedCodeConfirmationResponse>

    /** Creates the account without biometry (cloud service). */
    fun registerClientWithoutBiometry(request: ClientRegisterWithoutBiometryAWSDTO): Single<UserRegistrationResponse>
}
