/*
 * Being sealed, an exhaustive when over these outcomes must handle all nine cases. Only
 * PhoneRechargeSuccess and CarrierOfferSuccess carry data; the other seven are singletons, matched
 * by identity rather than with is.
 */
package com.daldadex.iti.features.recharge.router

import com.daldadex.iti.domain.models.business.RechargeCellphoneBO
import com.daldadex.iti.features.recharge.model.RechargeCarrierOffersRulesVO

/** What the recharge type list and the carriers screen show: loading, a result or an error screen. */
sealed class RechargeTypeResponseState {

    object StateLoading : RechargeTypeResponseState()

    class PhoneRechargeSuccess(val rules: RechargeCellphoneBO) : RechargeTypeResponseState()

    class CarrierOfferSuccess(val offers: RechargeCarrierOffersRulesVO) : RechargeTypeResponseState()

    object Disabled : RechargeTypeResponseState()

    object Generic : RechargeTypeResponseState()

    object DailyLimitExceededPayment : RechargeTypeResponseState()

    object MonthlyLimitExceededRecharge : RechargeTypeResponseState()

    object ComingSoonRecharge : RechargeTypeResponseState()

    object NoDDDRechargeOffers : RechargeTypeResponseState()
}
