/*
 * Sends the WhatsApp validation code through the API, for a given phone or in the validator flow,
 * and leaves checking the typed code to the base class.
 */
package br.com.daldadex.sdk.android.authcore.iti

import br.com.daldadex.sdk.android.authcore.iti.model.UserCellPhoneDTO
import br.com.daldadex.sdk.android.authcore.iti.model.ValidateCodeResponseDTO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** Sends the validation code by WhatsApp; the typed code is validated by [BaseValidateCodeController]. */
internal object WhatsappController : BaseValidateCodeController() {

    override fun sendCode(userCellPhoneDTO: UserCellPhoneDTO): Single<ValidateCodeResponseDTO> =
        Single.just(userCellPhoneDTO).map { api().sendWhatsappCode(it) }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /**
     * fromCallable makes the request only on subscription, on the IO scheduler, with the answer on
     * the main thread. An exception from the API call reaches the subscriber as an error.
     */
    override fun sendCodeValidator(): Single<ValidateCodeResponseDTO> =
        Single.fromCallable { api().sendWhatsappCodeValidator() }
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
