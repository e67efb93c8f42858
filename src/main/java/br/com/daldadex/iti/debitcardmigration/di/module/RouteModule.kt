/*
 * Builds the Koin module that hands the migration the app's external routes and its internal
 * navigation, each as one instance per container.
 */
package br.com.daldadex.iti.debitcardmigration.di.module

import br.com.daldadex.iti.debitcardmigration.navigation.DebitCardInternalNavigation
import br.com.daldadex.iti.debitcardmigration.navigation.DebitCardInternalNavigationImpl
import br.com.daldadex.iti.debitcardmigration.routes.DebitCardExternalRoutes
import org.koin.core.module.Module
import org.koin.dsl.module

class RouteModule(private val externalRoutes: DebitCardExternalRoutes) {
    fun getModules(): List<Module> = listOf(
        module {
            // The instance passed into the constructor is returned as it is and never re-created.
            single { externalRoutes }
            single<DebitCardInternalNavigation> { DebitCardInternalNavigationImpl() }
        }
    )
}
