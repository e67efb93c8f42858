/*
 * Sends a reissue reason to the credit card repository to confirm a new physical card, subscribing
 * on the io scheduler and emitting the confirmation on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.ReissueConfirmationResponse
import com.daldadex.iti.features.creditcard.data.requests.ConfirmReissueReasonRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Asks for a new physical card for the reason given. */
class PostUpdateReasonUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The request goes through as the caller built it; the confirmation response is not mapped.
     */
    fun execute(request: ConfirmReissueReasonRequest): Single<ReissueConfirmationResponse> =
        creditCardRepository.confirmReissue(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
