/*
 * Registers Koin singletons that wire a Pix key repository to two APIs, a local data source backed
 * by SharedPreferences and a shared dispatcher provider; getModules hands the definition list to
 * Koin at startup.
 */
package br.com.daldadex.iti.pix.keys.di.modules

import android.content.SharedPreferences
import br.com.daldadex.iti.pix.keys.api.PixKeyApi
import br.com.daldadex.iti.pix.keys.api.PixKeyCharonApi
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepository
import br.com.daldadex.iti.pix.keys.data.repository.PixKeyRepositoryImpl
import br.com.daldadex.iti.pix.keys.data.source.PixKeyLocalDataSource
import br.com.daldadex.iti.pix.keys.data.source.PixKeyLocalLocalDataSourceImpl
import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import org.koin.dsl.module

class RepositoryModule {
    private val module = module {
        // Being a single, this one instance is shared by both the repository and the data source.
        single<DispatcherProvider> { DefaultDispatcherProvider() }

        // Koin resolves get lazily, so the data source declared below is still found, while the
        // APIs must come from another loaded module.
        single<PixKeyRepository> {
            PixKeyRepositoryImpl(
                get<PixKeyApi>(),
                get<PixKeyCharonApi>(),
                get<PixKeyLocalDataSource>(),
                get<DispatcherProvider>()
            )
        }

        single<PixKeyLocalDataSource> {
            PixKeyLocalLocalDataSourceImpl(
                get<DispatcherProvider>(),
                get<SharedPreferences>()
            )
        }
    }

    fun getModules() = listOf(module)
}
