/*
 * Entry point for the module: start builds the Koin dependency context from the given params, and
 * getRoutes hands out the routes used to open the module's screens.
 */
package br.com.daldadex.iti.positiveregistrationconsent.init

import br.com.daldadex.iti.positiveregistrationconsent.di.PositiveRegistrationConsentKoinContext
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentRoutes
import br.com.daldadex.iti.positiveregistrationconsent.routes.PositiveRegistrationConsentRoutesImpl

public object PositiveRegistrationConsent {

    public fun start(params: PositiveRegistrationConsentParams) {
        PositiveRegistrationConsentKoinContext.initKoinContext(params)
    }

    public fun getRoutes(): PositiveRegistrationConsentRoutes {
        // A new instance on every call; the implementation holds no state, so instances are
        // interchangeable.
        return PositiveRegistrationConsentRoutesImpl()
    }
}
