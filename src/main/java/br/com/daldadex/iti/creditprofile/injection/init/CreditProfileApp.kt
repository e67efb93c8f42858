package br.com.daldadex.iti.creditprofile.injection.init

import br.com.daldadex.iti.creditprofile.injection.CreditProfileKoinContext
import br.com.daldadex.iti.creditprofile.routes.CreditProfileRoute

/**
 * The feature's entry: the app starts it once with init, then opens its screens through
 * getRoute().
 */
object CreditProfileApp {

    fun init(params: CreditProfileParams) {
        CreditProfileKoinContext.start(params)
    }

    fun getRoute(): CreditProfileRoute = CreditProfileKoinContext.getKoin().get()
}
