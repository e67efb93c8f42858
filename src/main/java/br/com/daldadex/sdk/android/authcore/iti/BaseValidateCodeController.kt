/*
 * Validates a user-entered code against the backend, while subclasses supply how a code is sent.
 * Each validate method wraps the code in a Single, makes the API call inside map on the io
 * scheduler, and delivers the result on the Android main thread; nothing runs until the Single is
 * subscribed.
 */
package br.com.daldadex.sdk.android.authcore.iti

import br.com.daldadex.sdk.android.authcore.ValidateTokenApi
import br.com.daldadex.sdk.android.authcore.iti.model.PhoneCodeDTO
import br.com.daldadex.sdk.android.authcore.iti.model.PhoneCodeValidationVO
import br.com.daldadex.sdk.android.authcore.iti.model.SmsRequestDTO
import br.com.daldadex.sdk.android.authcore.iti.model.UserCellPhoneDTO
import br.com.daldadex.sdk.android.authcore.iti.model.ValidateCodeResponseDTO
import br.com.daldadex.sdk.android.authcore.model.AuthenticationResponseDTO
import br.com.daldadex.sdk.android.core.BackendClient

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Base class for validate code flow implementations of the [ValidateCodeController]
 * interface.
 *
 * Subclasses only provide how the code is sent; validation is shared here.
 * */
abstract class BaseValidateCodeController : ValidateCodeController{

    /**
     * Sends the code as an SmsRequestDTO and yields the backend's AuthenticationResponseDTO; an
     * exception thrown by the call reaches subscribers as an error.
     */
    open override fun validateCodeValidator(code: String): Single<AuthenticationResponseDTO> {
        return Single.just(code).map {

            /**
             * Send the received sms
             */
            api().validaSMS(SmsRequestDTO(it))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Same threading as validateCodeValidator, but posts a PhoneCodeDTO to validateSMS and yields
     * a PhoneCodeValidationVO.
     */
    open override fun validateCode(code: String): Single<PhoneCodeValidationVO> {
        return Single.just(code).map {

            /**
             * Send the received sms
             */
            api().validateSMS(PhoneCodeDTO(it))
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Asks BackendClient for a ValidateTokenApi on every call rather than holding one in a field.
     */
    protected fun api(): ValidateTokenApi = BackendClient.api(ValidateTokenApi::class.java)

    /**
     * Subclasses decide how a code reaches the phone described by userCellPhoneDTO.
     */
    abstract override fun sendCode(userCellPhoneDTO: UserCellPhoneDTO): Single<ValidateCodeResponseDTO>

    abstract override fun sendCodeValidator(): Single<ValidateCodeResponseDTO>
}
