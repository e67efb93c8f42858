package br.com.daldadex.iti.recharge.presentation.base

import br.com.daldadex.iti.recharge.di.RechargeKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Implementers get inject() and get() backed by the recharge Koin application, not the global one.
 */
interface RechargeComponent : KoinComponent {

    // Resolves dependencies from the recharge module's own Koin application instead of the global one
    override fun getKoin(): Koin {
        RechargeKoinContext.koinContext.koinApp().modules()
        return RechargeKoinContext.koinContext.koinApp().koin
    }
}
