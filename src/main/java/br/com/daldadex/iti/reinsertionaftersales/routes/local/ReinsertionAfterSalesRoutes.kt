package br.com.daldadex.iti.reinsertionaftersales.routes.local

import android.content.Context
import android.content.Intent

/**
 * The feature's own entry screens, as the host app opens them.
 */
interface ReinsertionAfterSalesRoutes {
    fun createLoadingIntent(context: Context): Intent
}
