/*
 * Binds DispatcherProvider to one DefaultDispatcherProvider per container, which
 * PixRefundRepositoryImpl uses to move its network calls onto the io dispatcher.
 */
package br.com.daldadex.iti.pix.refund.di.modules

import br.com.daldadex.iti.sdk.itiktxcore.provider.DefaultDispatcherProvider
import br.com.daldadex.iti.sdk.itiktxcore.provider.DispatcherProvider
import org.koin.core.module.Module
import org.koin.dsl.module

class DataSourceModule {
    fun buildModules(): List<Module> = listOf(module {
        single<DispatcherProvider> { DefaultDispatcherProvider() }
    })
}
