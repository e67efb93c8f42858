/*
 * Builds a standalone Koin application from the migration parameters, separate from the global
 * Koin context.
 */
package br.com.daldadex.iti.debitcardmigration.di

import br.com.daldadex.iti.debitcardmigration.init.DebitCardMigrationParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object DebitCardMigrationKoinContext {

  /**
   * Reading it before initialize throws UninitializedPropertyAccessException, and calling
   * initialize again replaces it.
   */
  lateinit var koinApp: KoinApplication

  fun initialize(params: DebitCardMigrationParams) {
    val modules = DebitCardMigrationModuleProvider().createModules(params)

    koinApp = koinApplication {
      androidContext(params.application)
      modules(modules)
    }
  }
}
