/*
 * Registers the PixKeyEJ9Api and QRCodeApi services as Koin singletons built by the injected
 * ServiceApiBuilder, and returns them in a one-element module list.
 */
package br.com.daldadex.iti.paymentclipboard.di.modules

import br.com.daldadex.iti.paymentclipboard.data.source.PixKeyEJ9Api
import br.com.daldadex.iti.paymentclipboard.data.source.QRCodeApi
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder
import org.koin.dsl.module

class DataSourceModule(private val apiBuilder: ServiceApiBuilder) {

    private val dataSourceModuleKoin = module {
        // Koin single definitions are lazy, so createService runs once, on the first lookup of
        // each API.
        single { apiBuilder.createService(PixKeyEJ9Api::class) }
        single { apiBuilder.createService(QRCodeApi::class) }
    }

    fun getModules() = listOf(dataSourceModuleKoin)
}
