package br.com.daldadex.iti.household.injection.init

import android.app.Application
import br.com.daldadex.iti.household.tracker.HouseHoldAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * What the app hands the household feature when it starts it.
 */
data class HouseHoldFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val analytics: HouseHoldAnalytics
)
