/*
 * Contract for building the phone, transport and subscription recharge intents from a given
 * context.
 */
package br.com.daldadex.iti.recharge.routes

import android.content.Context
import android.content.Intent

interface RechargeExternalRoutes {
    fun phoneRechargeIntent(context: Context): Intent
    fun transportRechargeIntent(context: Context): Intent
    fun subscriptionRechargeIntent(context: Context): Intent
}
