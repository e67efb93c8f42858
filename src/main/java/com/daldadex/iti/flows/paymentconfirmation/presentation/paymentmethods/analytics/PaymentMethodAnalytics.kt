package com.daldadex.iti.flows.paymentconfirmation.presentation.paymentmethods.analytics

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/**
 * The payment methods screen's page and clicks, sent through [AdobeTracker]. Its page and event
 * names are not in the tree (plain ones written).
 */
object PaymentMethodAnalytics {

    private const val PAYMENT_METHODS_STATE = "Pagamento:FormasDePagamento"

    fun trackScreenView() = AdobeTracker.trackScreenView(PAYMENT_METHODS_STATE, "")

    fun trackVerifyCard() = AdobeTracker.trackAction(PAYMENT_METHODS_STATE, "VerificarCartao")
}
