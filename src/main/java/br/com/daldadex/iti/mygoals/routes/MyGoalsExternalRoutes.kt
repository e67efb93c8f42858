package br.com.daldadex.iti.mygoals.routes

import android.content.Context
import android.content.Intent

/**
 * The screens outside the feature that the goals open; the host app supplies them in the params.
 */
interface MyGoalsExternalRoutes {

    /** Opens the address [url] (help pages). */
    fun redirect(context: Context, url: String)

    /** Opens the route that [params] describe (the hub's migration modal). */
    fun navigate(context: Context, params: HashMap<String, Any>)

    /** The add money screen. */
    fun addMoneyIntent(context: Context): Intent
}
