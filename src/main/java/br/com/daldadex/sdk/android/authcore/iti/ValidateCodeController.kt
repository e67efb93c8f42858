/*
 * Declares the four calls of a code validation channel, each returning an RxJava Single. Two send
 * a code, to a given phone or in the validator flow. The other two check the typed code, one
 * answering with a phone code validation and the other with an authentication response.
 */
package br.com.daldadex.sdk.android.authcore.iti

import br.com.daldadex.sdk.android.authcore.iti.model.PhoneCodeValidationVO
import br.com.daldadex.sdk.android.authcore.iti.model.UserCellPhoneDTO
import br.com.daldadex.sdk.android.authcore.iti.model.ValidateCodeResponseDTO
import br.com.daldadex.sdk.android.authcore.model.AuthenticationResponseDTO
import io.reactivex.Single

/** Sends a validation code (by SMS, WhatsApp…) and validates the code the user typed. */
interface ValidateCodeController {

    fun validateCodeValidator(code: String): Single<AuthenticationResponseDTO>

    fun validateCode(code: String): Single<PhoneCodeValidationVO>

    fun sendCode(userCellPhoneDTO: UserCellPhoneDTO): Single<ValidateCodeResponseDTO>

    fun sendCodeValidator(): Single<ValidateCodeResponseDTO>
}
