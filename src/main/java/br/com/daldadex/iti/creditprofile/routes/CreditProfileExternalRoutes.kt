/*
 * Contract for building Android Intents that open credit-profile screens, each from a Context plus
 * flags or a flow origin, and for checking whether a route named by a string is enabled.
 */
package br.com.daldadex.iti.creditprofile.routes

import android.content.Context
import android.content.Intent

interface CreditProfileExternalRoutes {

    fun getProfileIntent(context: Context): Intent

    fun getHubIntent(
        context: Context,
        flagOne: Boolean,
        flagTwo: Boolean
    ): Intent

    fun getAboutIntent(context: Context): Intent

    fun getActionIntent(context: Context): Intent

    fun getProfileIntentForFlow(context: Context, flowOriginProfile: String): Intent

    fun getHubIntentWithFlags(context: Context, flowHub: Boolean, flagInHub: Boolean): Intent

    fun isRouteEnabled(route: String): Boolean
}
