/*
 * Fetches from the credit card repository the feedback template for a request flow, subscribing on
 * the io scheduler and emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.FeedbackTemplateResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The feedback form shown after the credit card request of [flow]. */
class GetRequestFeedbackUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * flow is passed through as is; the repository resolves which template it names.
     */
    fun execute(flow: String): Single<FeedbackTemplateResponse> =
        creditCardRepository.getFeedbackTemplate(flow)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
