/*
 * Fetches static texts for the requested categories from the credit card repository, subscribing
 * on the io scheduler and answering on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.TextsInformationResponse
import com.daldadex.iti.features.creditcard.data.requests.TextsInformationRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The static texts of the categories asked for. */
class GetTextsInformationUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * Which categories are asked for is set by the request; the list comes back unmapped and in
     * the repository's order.
     */
    fun getTexts(request: TextsInformationRequest): Single<List<TextsInformationResponse>> =
        creditCardRepository.getStaticTexts(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
