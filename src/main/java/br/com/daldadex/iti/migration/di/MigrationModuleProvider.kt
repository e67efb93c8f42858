/*
 * Gathers the Koin modules of every feature area into one flat list that MigrationKoinContext
 * loads into its application. The session, API builder and routes come from MigrationParams and
 * are passed to the modules that need them. The other module classes take no arguments.
 */
package br.com.daldadex.iti.migration.di

import br.com.daldadex.iti.migration.di.modules.AnalyticsModule
import br.com.daldadex.iti.migration.di.modules.ApiModule
import br.com.daldadex.iti.migration.di.modules.DataSourceModule
import br.com.daldadex.iti.migration.di.modules.NavigationModule
import br.com.daldadex.iti.migration.di.modules.RepositoryModule
import br.com.daldadex.iti.migration.di.modules.RoutesModule
import br.com.daldadex.iti.migration.di.modules.SessionModule
import br.com.daldadex.iti.migration.di.modules.UseCaseModule
import br.com.daldadex.iti.migration.di.modules.ViewModelModule
import br.com.daldadex.iti.migration.init.MigrationParams

class MigrationModuleProvider(private val params: MigrationParams) {
    /**
     * A getter, so each read constructs every module class again and returns a new list; flatten
     * joins their lists in the order shown, e.g. nine one-module lists give nine modules.
     */
    val modules
        get() = listOf(
            SessionModule(params.session).modules,
            ApiModule(params.apiBuilder).modules,
            RepositoryModule().modules,
            DataSourceModule().getModules(),
            UseCaseModule().getModules(),
            ViewModelModule().modules,
            RoutesModule(params.routes).modules,
            NavigationModule().getModules(),
            AnalyticsModule().modules
        ).flatten()
}
