/*
 * Registers, as a single, the service that ServiceApiBuilder creates for PixRefundApi, built on
 * first request and reused after that.
 */
package br.com.daldadex.iti.pix.refund.di.modules

import br.com.daldadex.iti.pix.refund.api.PixRefundApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.core.module.Module
import org.koin.dsl.module

class ApiModule(private val apiConfig: ServiceApiBuilder) {
    fun buildModules(): List<Module> = listOf(module {
        single { apiConfig.createService(PixRefundApi::class) }
    })
}
