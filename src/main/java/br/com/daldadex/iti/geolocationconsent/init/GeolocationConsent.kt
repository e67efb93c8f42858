package br.com.daldadex.iti.geolocationconsent.init

import br.com.daldadex.iti.geolocationconsent.di.GeolocationConsentKoinContext

/**
 * The feature's entry: the app starts it once with its params.
 */
class GeolocationConsent private constructor() {

    fun initialize(params: GeolocationConsentParams) {
        GeolocationConsentKoinContext.initKoinContext(params)
    }

    companion object {
        val instance: GeolocationConsent by lazy { GeolocationConsent() }
    }
}
