/*
 * Makes implementing classes resolve dependencies from the migration's own Koin application.
 */
package br.com.daldadex.iti.migration.di

import org.koin.core.Koin
import org.koin.core.component.KoinComponent

interface MigrationKoinComponent : KoinComponent {
    override fun getKoin(): Koin =
        MigrationKoinContext.koinApp.koin
}
