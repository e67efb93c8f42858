/*
 * Turns a carrier's offer answer into RechargeCarrierOfferRulesBO. Each offer keeps its id,
 * amount, validity and enable flag in the answer's order, and the three limit fields become one
 * PaymentLimitBO.
 */
package com.daldadex.iti.data.recharge.cellphone

import com.daldadex.iti.domain.models.business.PaymentLimitBO
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferRulesBO
import javax.inject.Inject

class CarrierOfferMapper @Inject constructor() {

    /**
     * An answer with no offers gives an empty offerList.
     */
    fun toCarrierOfferRules(response: PhoneOfferListResponse) = RechargeCarrierOfferRulesBO(
        offerList = response.offers.map { RechargeCarrierOfferBO(it.id, it.amount, it.validity, it.enable) },
        paymentLimit = PaymentLimitBO(response.showLimit, response.limitAmount, response.limits)
    )
}
