package br.com.daldadex.iti.recharge.routes

import android.content.Context
import android.content.Intent

/**
 * Each method builds an Intent for a screen outside this module, using the caller's context.
 */
interface RechargeExternalRoutes {
    fun createFirstExternalIntent(context: Context): Intent
    fun createSecondExternalIntent(context: Context): Intent
    fun createThirdExternalIntent(context: Context): Intent
}
