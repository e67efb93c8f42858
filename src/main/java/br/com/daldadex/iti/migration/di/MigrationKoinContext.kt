/*
 * Builds the migration's isolated Koin application from the params. It is not registered globally.
 */
package br.com.daldadex.iti.migration.di

import br.com.daldadex.iti.migration.init.MigrationParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object MigrationKoinContext {

    lateinit var koinApp: KoinApplication

    /**
     * Must run before any MigrationKoinComponent resolves anything, or reading the lateinit
     * koinApp throws; a repeat call replaces it.
     */
    fun initialize(params: MigrationParams) {
        val modules = MigrationModuleProvider(params).modules
        koinApp = koinApplication {
            androidContext(params.context)
            modules(modules)
        }
    }
}
