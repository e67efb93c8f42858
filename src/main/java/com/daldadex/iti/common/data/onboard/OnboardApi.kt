/*
 * Lists the onboarding calls made through the SDK endpoint layer, where each call is chosen by its
 * opKey instead of a URL path. Request data goes either as a @Body object or as @Header values, so
 * the two enrichment lookups and the email check send CPF, CNPJ and e-mail in headers rather than
 * in a body. Each method returns a plain value, not a Single as in OnboardCloudApi. Every method
 * except the two enrichment lookups carries @Mock.
 */
package com.daldadex.iti.common.data.onboard

import br.com.daldadex.iti.feature.domain.model.PhoneCodeDTO
import br.com.daldadex.iti.feature.domain.model.UserPhoneDTO
import br.com.daldadex.iti.sdk.tetrissupport.annotation.Mock
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.GET
import br.com.daldadex.sdk.android.core.endpoint.http.Header
import br.com.daldadex.sdk.android.core.endpoint.http.POST

import com.daldadex.iti.common.domain.onboard.model.biometry.BiometryRegisterDTO
import com.daldadex.iti.common.domain.onboard.model.email.EmailResponse
import com.daldadex.iti.common.domain.onboard.model.phone.CodeSendResponse
import com.daldadex.iti.common.domain.onboard.model.phone.PhoneCodeValidationVO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeDTO
import com.daldadex.iti.common.domain.onboard.model.phone.ValidationCodeResponse
import com.daldadex.iti.common.domain.onboard.model.registration.ClientRegisterDTO
import com.daldadex.iti.common.domain.onboard.model.registration.PosOnboardResponse
import com.daldadex.iti.common.domain.onboard.model.registration.PreOnboardResponse
import com.daldadex.iti.common.domain.onboard.model.tips.LoadingTipsDTO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentCnaeVO
import com.daldadex.iti.common.domain.onboard.model.user.EnrichmentResponse
import com.daldadex.iti.common.domain.onboard.model.user.UserCellPhoneDTO

interface OnboardApi {

    @Mock
    @POST(opKey = "biometry")
    fun registerBiometry(
        @Body biometryRegisterDTO: BiometryRegisterDTO
    ): PosOnboardResponse


    @Mock
    @POST(opKey = "valida_codigo_confirmacao")
    fun validateConfirmationCode(
        @Body validationCodeDTO: ValidationCodeDTO
    ): ValidationCodeResponse


    @Mock
    @POST(opKey = "pos_onboarding")
    fun posOnboard(
        @Body clientRegisterDTO: ClientRegisterDTO
    ): PosOnboardResponse


    @POST(opKey = "envia_codigo_confirmacao")
    @Mock
    fun sendConfirmationCode(
        @Body userPhoneDTO: UserPhoneDTO
    ): CodeSendResponse

    @GET(opKey = "consulta_pessoa_fisica")
    fun getPersonalInfoEnrichment(@Header("cpf") cpf: String): EnrichmentResponse

    /**
     * The cpf argument is sent under the header key "cpf_cnpj", the same key
     * checkEmailAvailability uses for its cpfCnpj value.
     */
    @GET(opKey = "enriquecimento_cnae")
    fun getCnaeEnrichment(@Header("cpf_cnpj") cpf: String): EnrichmentCnaeVO

    /**
     * Declared as Any, so callers get no typed fields from the response and must cast it or ignore
     * it.
     */
    @POST(opKey = "envia_codigoSMS")
    @Mock
    fun sendSmsCode(
            @Body userCellPhoneDTO: UserCellPhoneDTO
    ): Any

    @POST(opKey = "valida_codigoSMS")
    @Mock
    fun validateSmsCode(
            @Body phoneCodeDTO: PhoneCodeDTO
    ) : PhoneCodeValidationVO

    @GET(opKey = "get_tips_list")
    @Mock
    fun getTipsList(): LoadingTipsDTO

    /**
     * All three values go in headers, and none may be null because the parameters are non-null
     * Strings.
     */
    @GET(opKey = "is_email_free")
    @Mock
    fun checkEmailAvailability(
        @Header("email") email: String,
        @Header("cpf_cnpj") cpfCnpj: String,
        @Header("tipo_pessoa") tipoPessoa: String
    ): EmailResponse

    /**
     * Takes the same ClientRegisterDTO as posOnboard but has its own opKey and returns
     * PreOnboardResponse instead of PosOnboardResponse.
     */
    @POST(opKey = "account_criation_without_biometry")
    @Mock
    fun createAccountWithoutBiometry(
        @Body clientRegisterDTO: ClientRegisterDTO
    ): PreOnboardResponse
}
