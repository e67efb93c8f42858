/*
 * Builds a separate Koin application for the Pix refund feature from the provider's modules and
 * the params context; initialize must run before koinApp is read, or the lateinit access throws.
 */
package br.com.daldadex.iti.pix.refund.di

import br.com.daldadex.iti.pix.refund.init.PixRefundParams
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

object PixRefundKoinContext {

    lateinit var koinApp: KoinApplication

    fun initialize(params: PixRefundParams) {
        val moduleList = PixRefundModuleProvider(params).buildModules()
        koinApp = koinApplication {
            androidContext(params.context)
            modules(
                moduleList
            )
        }
    }
}
