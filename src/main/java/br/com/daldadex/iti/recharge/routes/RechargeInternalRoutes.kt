/*
 * Contract for creating the recharge flow's main intent from a context.
 */
package br.com.daldadex.iti.recharge.routes

import android.content.Context
import android.content.Intent

interface RechargeInternalRoutes {
    fun createMainIntent(context: Context): Intent
}
