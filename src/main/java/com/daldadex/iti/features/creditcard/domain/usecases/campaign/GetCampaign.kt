/*
 * Forwards the deep link's parameter map to CreditCardRepository.getCampaign and returns its
 * CampaignResponse, subscribed on io and observed on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.campaign

import com.daldadex.iti.features.creditcard.data.model.CampaignResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The landing page of a campaign, for the deep link's parameters. */
class GetCampaign @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * The map goes through unchanged, and an empty map is passed on as it is, with no check here.
     */
    fun execute(parameters: Map<String, String>): Single<CampaignResponse> =
        creditCardRepository.getCampaign(parameters)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
