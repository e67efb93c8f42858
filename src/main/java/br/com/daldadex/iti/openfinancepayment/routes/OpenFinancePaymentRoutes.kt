/*
 * Contract for building intents to this module's transfer redirect and cash-in screens.
 */
package br.com.daldadex.iti.openfinancepayment.routes

import android.content.Context
import android.content.Intent

interface OpenFinancePaymentRoutes {
    fun getTransferRedirectIntent(context: Context): Intent
    fun getCashInIntent(context: Context): Intent
}
