/*
 * Sets up the module and exposes its routes. start builds the module's Koin context from the
 * params, and getRoutes returns a new CommunicationConsentRoutesImpl on every call.
 */
package br.com.daldadex.iti.communicationconsent.init

import br.com.daldadex.iti.communicationconsent.di.CommunicationConsentKoinContext
import br.com.daldadex.iti.communicationconsent.routes.CommunicationConsentRoutes
import br.com.daldadex.iti.communicationconsent.routes.CommunicationConsentRoutesImpl

object CommunicationConsent {
    fun start(params: CommunicationConsentParams) {
        CommunicationConsentKoinContext.initKoinContext(params)
    }

    fun getRoutes(): CommunicationConsentRoutes {
        return CommunicationConsentRoutesImpl()
    }
}
