package br.com.daldadex.iti.hubbillpayment.init

import br.com.daldadex.iti.hubbillpayment.di.HubBillPaymentsKoinContext

/**
 * The bill-payment hub's entry: the app calls init once before showing its screens.
 */
object HubBillPaymentsFeature {
    fun init(params: HubBillPaymentsFeatureParams) {
        HubBillPaymentsKoinContext.start(params)
    }
}
