package br.com.daldadex.iti.creditcard.injection.modules

import br.com.daldadex.iti.creditcard.routes.CreditCardExternalRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutes
import br.com.daldadex.iti.creditcard.routes.CreditCardRoutesImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** The app's routes out of the feature and the feature's own screen routes. */
class RouteModule(private val routes: CreditCardExternalRoutes) {

    private val module: Module = module {
        single { routes }
        single<CreditCardRoutes> { CreditCardRoutesImpl(androidContext()) }
    }

    fun getModules(): List<Module> = listOf(module)
}
