/*
 * Gathers the onboarding's data for the domain. Backend calls return plain values, so they are
 * wrapped in Single.fromCallable; they then run on subscription and fail through the Single. Cloud
 * calls already return Singles and are passed through or mapped. The CNAE, legal form and area
 * code lists are parsed with Gson from JSON shipped in the app's assets. Several cloud requests
 * are sent as maps whose keys come from the companion object, and getOnboardFlow picks PF or PJ
 * from the document's length before asking for the flow.
 */
package com.daldadex.iti.common.data.onboard

import android.content.Context
import br.com.daldadex.iti.feature.domain.model.PhoneCodeDTO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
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
import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import com.daldadex.iti.common.domain.onboard.model.flow.FlowType
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowBO
import com.daldadex.iti.common.domain.onboard.model.flow.OnboardFlowRequest
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentAWSRequest
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentBO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.core.extensions.readJsonAsset
import com.google.gson.Gson
import io.reactivex.Single

/**
 * [OnboardRepository] over the onboarding's backend ([OnboardApi]) and cloud service ([OnboardCloudApi]);
 * the CNAE and legal form lists are the ones shipped in the app's assets.
 */
class OnboardRepositoryImpl(
    private val api: OnboardApi,
    private val apiCloud: OnboardCloudApi,
    private val gson: Gson,
    private val context: Context
) : OnboardRepository {

    /**
     * Cloud call passed through; the tips arrive as a plain list of strings.
     */
    override fun getTipsList(): Single<List<String>> = apiCloud.getTipsListCloud()

    /**
     * Not read from the network: parsed from the bundled asset through readAsset each time the
     * Single is subscribed.
     */
    override fun getCnaeList(): Single<CnaeResponse> = readAsset(CNAE_LIST_ASSET, CnaeResponse::class.java)

    /**
     * The backend call runs on subscription, and its result is passed on unchanged.
     */
    override fun getCnaeEnrichment(document: String): Single<EnrichmentCnaeVO> =
        Single.fromCallable { api.getCnaeEnrichment(document) }

    override fun getLegalFormList(): Single<LegalFormResponse> =
        readAsset(LEGAL_FORM_LIST_ASSET, LegalFormResponse::class.java)

    /** A document longer than a CPF is a company's (CNPJ), whose flow is the PJ one. */
    override fun getOnboardFlow(document: String, deviceId: String, requestOrigin: String): Single<OnboardFlowBO> {
        // Characters are counted, so the document is expected without punctuation: 11 digits give
        // PF and 14 give PJ.
        val flowType = if (document.length > CPF_LENGTH) FlowType.PJ else FlowType.PF
        // The flow type is decided here, not by the service, and is handed to the mapping of the
        // service's answer.
        return apiCloud.getDynamicFlow(OnboardFlowRequest(document, deviceId, requestOrigin))
            .map { it.toOnboardFlowBO(flowType) }
    }

    /**
     * Only minimum, age and maximum are copied from the cloud answer into the domain model.
     */
    override fun enrichUser(request: EnrichmentAWSRequest): Single<EnrichmentBO> =
        apiCloud.enrichUser(request).map { EnrichmentBO(minimum = it.minimum, age = it.age, maximum = it.maximum) }

    /**
     * The backend's availability flag is carried over as AWSEmailResponse.valid, so this method
     * and validateEmailViaAws hand back the same response type.
     */
    override fun validateEmail(email: String, document: String, personType: String): Single<AWSEmailResponse> =
        Single.fromCallable { api.checkEmailAvailability(email, document, personType) }
            .map { AWSEmailResponse(valid = it.available) }

    /**
     * The cloud body is a map holding only the email and document keys; unlike validateEmail, no
     * person type is sent.
     */
    override fun validateEmailViaAws(email: String, document: String): Single<AWSEmailResponse> =
        apiCloud.checkEmailAvailabilityCloud(mapOf(EMAIL_KEY to email, DOCUMENT_KEY to document))

    /** The backend's code request takes the phone as ddi, ddd and number (as the request serializes them). */
    override fun sendConfirmationCode(request: PhoneValidationDTO): Single<CodeSendResponse> = Single.fromCallable {
        // The request is turned into its JSON tree so that its serialized ddi, ddd and
        // phone_number fields can be read by name. A field absent from the tree gives null through
        // the safe calls.
        val phone = gson.toJsonTree(request).asJsonObject
        // The three parts go into UserPhoneDTO in the order ddi, ddd, number. An exception thrown
        // inside fromCallable, including one from the JSON conversion, becomes the Single's error.
        api.sendConfirmationCode(
            UserPhoneDTO(phone.get(DDI_KEY)?.asString, phone.get(DDD_KEY)?.asString, phone.get(PHONE_NUMBER_KEY)?.asString)
        )
    }

    /**
     * The backend's answer is passed on untyped, as Any.
     */
    override fun sendSmsCode(phone: UserCellPhoneDTO): Single<Any> = Single.fromCallable { api.sendSmsCode(phone) }

    /**
     * The backend call runs on subscription, and its result is passed on unchanged.
     */
    override fun validateConfirmationCode(request: ValidationCodeDTO): Single<ValidationCodeResponse> =
        Single.fromCallable { api.validateConfirmationCode(request) }

    /**
     * Same pattern as validateConfirmationCode, but against the backend's SMS code check.
     */
    override fun validateSmsCode(code: PhoneCodeDTO): Single<PhoneCodeValidationVO> =
        Single.fromCallable { api.validateSmsCode(code) }

    /**
     * The cloud call takes the same PhoneValidationDTO that sendConfirmationCode breaks apart for
     * the backend.
     */
    override fun sendPhoneConfirmationCodeViaAws(request: PhoneValidationDTO): Single<ValidationPhoneNumberResponse> =
        apiCloud.sendPhoneConfirmationCode(request)

    /**
     * Flattens the request's nested parameters into the cloud body. A null validation id is sent
     * as an empty string, and the code goes under CODE_KEY.
     */
    override fun validateConfirmationCodeViaAws(request: ValidationAWSCodeDTO): Single<CodeSentAWSResponse> =
        apiCloud.validateConfirmationCodeCloud(
            mapOf(
                PHONE_NUMBER_KEY to request.requestParam.phoneNumber,
                CODE_KEY to request.requestParam.code,
                VALIDATION_ID_KEY to request.requestParam.validationId.orEmpty()
            )
        )

    /**
     * Parsed from areaCodeList.json at the assets root, not under onboard/ like the CNAE and legal
     * form lists.
     */
    override fun getAreaCodeList(): Single<AreaCodeListResponse> =
        readAsset(AREA_CODE_LIST_ASSET, AreaCodeListResponse::class.java)

    /**
     * Cloud call passed through unchanged.
     */
    override fun validateEnrichedPhone(request: EnrichedPhoneValidationRequest): Single<EnrichedPhoneValidationResponse> =
        apiCloud.validatePhone(request)

    /**
     * Cloud call passed through unchanged.
     */
    override fun confirmPhoneCode(request: CodeConfirmationRequest): Single<ReceivedCodeConfirmationResponse> =
        apiCloud.confirmPhoneCode(request)

    /**
     * Cloud call passed through unchanged; the registration request is sent as given.
     */
    override fun registerClientWithoutBiometry(request: ClientRegisterWithoutBiometryAWSDTO): Single<UserRegistrationResponse> =
        apiCloud.registerClientWithoutBiometry(request)

    /**
     * The reader behind the three asset lists. On subscription it reads the JSON text and lets
     * Gson bind it to type. An exception from reading or parsing becomes the Single's error.
     */
    private fun <T> readAsset(path: String, type: Class<T>): Single<T> =
        Single.fromCallable { gson.fromJson(context.readJsonAsset(path), type) }

    private companion object {
        /**
         * The asset paths are given to readJsonAsset as written, relative to the app's assets.
         */
        const val CNAE_LIST_ASSET = "onboard/cnaeList.json"
        const val LEGAL_FORM_LIST_ASSET = "onboard/legalFormList.json"
        /**
         * The digit count of a CPF; getOnboardFlow treats any longer document as PJ.
         */
        const val CPF_LENGTH = 11
        const val EMAIL_KEY = "email"
        const val DOCUMENT_KEY = "document"
        const val AREA_CODE_LIST_ASSET = "areaCodeList.json"
        const val DDI_KEY = "ddi"
        const val DDD_KEY = "ddd"
        /**
         * Used both to read the phone number out of the serialized PhoneValidationDTO and to key
         * the number in the cloud code validation body.
         */
        const val PHONE_NUMBER_KEY = "phone_number"
        const val CODE_KEY = "key"
        const val VALIDATION_ID_KEY = "validation_id"
    }
}
