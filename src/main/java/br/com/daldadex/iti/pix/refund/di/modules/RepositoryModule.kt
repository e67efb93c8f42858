/*
 * Binds PixRefundRepository to one PixRefundRepositoryImpl. Its two get() calls resolve a
 * PixRefundApi and a DispatcherProvider by type, so the same container must define both.
 */
package br.com.daldadex.iti.pix.refund.di.modules

import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepository
import br.com.daldadex.iti.pix.refund.domain.repository.PixRefundRepositoryImpl
import org.koin.core.module.Module
import org.koin.dsl.module

class RepositoryModule {
    fun buildModules(): List<Module> = listOf(module {
        single<PixRefundRepository> { PixRefundRepositoryImpl(get(), get()) }
    })
}
