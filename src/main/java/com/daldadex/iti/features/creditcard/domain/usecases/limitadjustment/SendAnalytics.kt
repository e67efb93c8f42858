/*
 * Turns the caller's Params into an AnalyticsRequest and posts it through
 * CreditCardRepository.registerAnalytics on io, with the reply delivered on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment

import com.daldadex.iti.features.creditcard.data.model.DataAnalyticsReponse
import com.daldadex.iti.features.creditcard.data.requests.AnalyticsRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Registers an event of the screens (e.g. a banner click) with its data. */
class SendAnalytics @Inject constructor(
    private val repository: CreditCardRepository
) {

    /**
     * Both fields go into the request unchanged, including the data map.
     */
    fun execute(params: Params): Single<DataAnalyticsReponse> =
        repository.registerAnalytics(AnalyticsRequest(params.type, params.data))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Holds the event type and its key-value data, and the map may be empty.
     */
    data class Params(val type: String, val data: Map<String, String>)
}
