package com.daldadex.iti.features.consent.ui.preferences

import com.daldadex.iti.data.analytics.adobe.AdobeTracker

/** The clicks on the geolocation consent switch of the preferences screen. */
class ConsentMyPreferencesAnalytics {

    fun trackAccept() = trackSwitch("AcionarAceitar")

    fun trackDecline() = trackSwitch("AcionarNegar")

    fun trackRevoke() = trackSwitch("AcionarRevogar")

    private fun trackSwitch(action: String) = AdobeTracker.trackAction(
        AdobeTracker.stateName("MinhasPreferenciasGeolocalizacao"),
        AdobeTracker.actionName(action)
    )
}
