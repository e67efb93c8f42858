/*
 * Entry point the host app calls before using the credit card feature. init builds the Koin
 * context first, then stores the routes and the toggle provider for outside access.
 */
package br.com.daldadex.iti.creditcard.injection.init

import br.com.daldadex.iti.creditcard.common.toggle.ToggleProvider
import br.com.daldadex.iti.creditcard.injection.CreditCardKoinContext
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutesImpl

object CreditCardFeature {

    val instance: CreditCardFeature get() = this

    /**
     * Both properties throw if read before init, and only init can set them.
     */
    lateinit var routes: CreditCardRoutes
        private set

    lateinit var toggleProvider: ToggleProvider
        private set

    fun init(params: CreditCardFeatureParams) {
        CreditCardKoinContext.initialize(params)
        routes = CreditCardRoutesImpl(params.application)
        toggleProvider = params.toggleProvider
    }
}
