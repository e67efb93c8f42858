/*
 * Contract for building the Intent of each credit-profile and stimulus screen from a Context plus
 * the flow origin, product origin or flags that screen needs. CreditProfileRouteImpl fills it by
 * handing the arguments to each activity in turn.
 */
package br.com.daldadex.iti.creditprofile.routes

import android.content.Context
import android.content.Intent

interface CreditProfileRoute {
    fun getTemplateStimulusIntent(
        context: Context,
        nameStimulus: String,
        flowOrigin: String,
        productOrigin: String,
        flag: Boolean
    ): Intent

    fun getUpdateIncomeIntent(
        context: Context,
        flowOrigin: String
    ): Intent

    fun getStimulusFinishIntent(
        context: Context
    ): Intent

    fun getCreditProfileAboutIntent(
        context: Context,
        flowOrigin: String
    ): Intent

    fun getCreditProfileIntent(
        context: Context,
        flowOriginProfile: String
    ): Intent

    fun getStimulusHubIntent(
        context: Context,
        flagInsured: Boolean,
        flagAbout: Boolean,
        productOrigin: String,
        flowOrigin: String
    ): Intent

    fun getStimulusActionIntent(context: Context): Intent
}
