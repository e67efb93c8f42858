/*
 * Declares the intents this module expects its host to supply: payment limits screens, optionally
 * for a given limit, and payment contacts.
 */
package br.com.daldadex.iti.openfinancepayment.routes

import android.content.Context
import android.content.Intent
import br.com.daldadex.iti.openfinancepayment.data.dto.paymentconsent.LimitsResponseDTO

interface OpenFinancePaymentExternalRoutes {
    fun getPaymentLimitsIntent(context: Context): Intent
    fun getPaymentLimitsIntentFor(context: Context, limit: LimitsResponseDTO): Intent
    fun getPaymentContactsIntent(context: Context): Intent
}
