/*
 * Assembles the Koin modules for the migration feature and passes the API builder and external
 * routes from the parameters to the factories that need them.
 */
package br.com.daldadex.iti.debitcardmigration.di

import br.com.daldadex.iti.debitcardmigration.di.module.DataModule
import br.com.daldadex.iti.debitcardmigration.di.module.DomainModule
import br.com.daldadex.iti.debitcardmigration.di.module.PresentationModule
import br.com.daldadex.iti.debitcardmigration.di.module.RouteModule
import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigrationParams
import org.koin.core.module.Module

internal class DebitCardMigrationModuleProvider {

  /**
   * Each factory returns a list of modules, and flatten joins them into one list in the order
   * written.
   */
  fun createModules(
    params: DebitCardMigrationParams
  ): List<Module> = listOf(
    DataModule().createDataModules(params.apiBuilder),
    RouteModule(params.externalRoutes).getModules(),
    DomainModule().getModules(),
    PresentationModule().modules
  ).flatten()
}
