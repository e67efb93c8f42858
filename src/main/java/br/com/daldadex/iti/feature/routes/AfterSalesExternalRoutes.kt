package br.com.daldadex.iti.feature.routes

import android.content.Context
import android.content.Intent

/** The host screens the after-sales feature opens; the app hands its implementation in. */
interface AfterSalesExternalRoutes {
    fun createExternalRoutesIntent(context: Context, contractId: String): Intent
    fun openExternalPage(context: Context): Intent
    fun openChat(context: Context, messageGuidance: String?): Intent
    fun buildPaymentIntent(context: Context, digitableLine: String): Intent
    fun productIntent(context: Context, productCode: Int, fromContract: Boolean): Intent
}
