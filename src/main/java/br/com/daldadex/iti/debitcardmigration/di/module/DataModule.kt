/*
 * Registers the data layer in Koin: the given ServiceApiBuilder creates three remote interfaces,
 * and the repository is built from them, all as singletons created on first request.
 */
package br.com.daldadex.iti.debitcardmigration.di.module

import br.com.daldadex.iti.debitcardmigration.data.datasource.CharonDataSource
import br.com.daldadex.iti.debitcardmigration.data.datasource.RouterDataSource
import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepository
import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepositoryImpl
import br.com.daldadex.iti.multiplecard.data.remote.PersonApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.dsl.module

internal class DataModule {

    fun createDataModules(apiBuilder: ServiceApiBuilder) = listOf(
        module {
            // Because the createService result is cast, a wrong type throws ClassCastException
            // when this singleton is first resolved.
            single<RouterDataSource> { apiBuilder.createService(RouterDataSource::class) as RouterDataSource }
            single<PersonApi> { apiBuilder.createService(PersonApi::class) as PersonApi }
            single<CharonDataSource> { apiBuilder.createService(CharonDataSource::class) as CharonDataSource }
            single<DebitCardMigrationRepository> {
                // Each get() is resolved by its constructor parameter's type from the singletons
                // declared above.
                DebitCardMigrationRepositoryImpl(
                    get(), get(), get()
                )
            }
        }
    )
}
