/*
 * Declares the code-validation calls of the authentication: sending and checking SMS codes, email
 * codes and WhatsApp codes. Each one is a POST whose body, where present, is the single DTO
 * parameter. Each function returns the decoded answer itself rather than a stream, so callers wrap
 * it, as AuthController wraps AuthenticationApi.
 */
package br.com.daldadex.sdk.android.authcore

import br.com.daldadex.sdk.android.authcore.iti.model.EmailCodeDTO
import br.com.daldadex.sdk.android.authcore.iti.model.EmailCodeResponseDTO
import br.com.daldadex.sdk.android.authcore.iti.model.EmailCodeValidationDTO
import br.com.daldadex.sdk.android.authcore.iti.model.EmailDTO
import br.com.daldadex.sdk.android.authcore.iti.model.PhoneCodeDTO
import br.com.daldadex.sdk.android.authcore.iti.model.PhoneCodeValidationVO
import br.com.daldadex.sdk.android.authcore.iti.model.SmsRequestDTO
import br.com.daldadex.sdk.android.authcore.iti.model.UserCellPhoneDTO
import br.com.daldadex.sdk.android.authcore.iti.model.ValidateCodeResponseDTO
import br.com.daldadex.sdk.android.authcore.model.AuthenticationResponseDTO
import br.com.daldadex.sdk.android.core.endpoint.http.Body
import br.com.daldadex.sdk.android.core.endpoint.http.POST

/**
 * The validation codes (SMS, email) of the authentication. Only the SMS code validation's operation
 * key is in the tree (the onboarding calls the same operation); the others declare none.
 */
interface ValidateTokenApi {

    /**
     * Checks a code sent by SMS and answers with a PhoneCodeValidationVO.
     */
    @POST(opKey = "valida_codigoSMS")
    fun validateSMS(@Body phoneCodeDTO: PhoneCodeDTO): PhoneCodeValidationVO

    /**
     * Posts an SmsRequestDTO and answers with an AuthenticationResponseDTO rather than a
     * validation object.
     */
    @POST
    fun validaSMS(@Body smsRequestDTO: SmsRequestDTO): AuthenticationResponseDTO

    @POST
    fun validateEmailCode(@Body emailCodeDTO: EmailCodeDTO): EmailCodeValidationDTO

    @POST
    fun sendEmailCode(@Body emailDTO: EmailDTO): EmailCodeResponseDTO

    @POST
    fun sendSMSCode(@Body userCellPhoneDTO: UserCellPhoneDTO): ValidateCodeResponseDTO

    /**
     * Takes no body, unlike sendSMSCode, which posts the phone number.
     */
    @POST
    fun sendSMSCodeValidator(): ValidateCodeResponseDTO

    @POST
    fun sendWhatsappCode(@Body userCellPhoneDTO: UserCellPhoneDTO): ValidateCodeResponseDTO

    /**
     * Takes no body, like sendSMSCodeValidator.
     */
    @POST
    fun sendWhatsappCodeValidator(): ValidateCodeResponseDTO
}
