/*
 * Reports the cancellation flow's e-mail confirmation screen and its connection error to the
 * shared Adobe tracker, both as states.
 */
package com.daldadex.iti.features.creditcard.analytics.cancellation

import com.daldadex.iti.data.analytics.adobe.AdobeTracker
import com.daldadex.iti.features.creditcard.analytics.CreditCardTracker

/** The analytics of the credit card cancellation's e-mail confirmation. */
class CancellationTracker : CreditCardTracker {

    private val adobeTracker: AdobeTracker = AdobeTracker.instance

    fun trackScreen() = adobeTracker.trackState(SECTION, "ConfirmacaoEmail")

    override fun trackConnectionError() = adobeTracker.trackState(SECTION, "ErroConexao")

    private companion object {
        // Both states use this one section, so both events are grouped under the same section
        // name.
        const val SECTION = "CartaoCredito:Cancelamento"
    }
}
