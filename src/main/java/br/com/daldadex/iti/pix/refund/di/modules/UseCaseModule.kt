/*
 * Each request gets fresh use case instances, and PixRefundUseCase's second get() builds its own
 * SimulatePixRefundUseCase, while all three share the container's single repository.
 */
package br.com.daldadex.iti.pix.refund.di.modules

import br.com.daldadex.iti.pix.refund.domain.usecase.GetPixRefundEligibleUseCase
import br.com.daldadex.iti.pix.refund.domain.usecase.PixRefundUseCase
import br.com.daldadex.iti.pix.refund.domain.usecase.SimulatePixRefundUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

class UseCaseModule {
    fun buildModules(): List<Module> = listOf(module {
        factory { GetPixRefundEligibleUseCase(get()) }
        factory { SimulatePixRefundUseCase(get()) }
        factory { PixRefundUseCase(get(), get()) }
    })
}
