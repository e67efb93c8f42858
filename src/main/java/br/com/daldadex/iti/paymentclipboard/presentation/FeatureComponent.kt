package br.com.daldadex.iti.paymentclipboard.presentation

import br.com.daldadex.iti.paymentclipboard.di.PaymentClipboardKoinContext
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/**
 * Koin component for this feature, resolving dependencies from
 * the [PaymentClipboardKoinContext].
 */
interface FeatureComponent : KoinComponent {
    /**
     * Replaces Koin's global context, so injections here resolve only from this feature's own
     * graph.
     */
    override fun getKoin(): Koin = PaymentClipboardKoinContext.getKoinApplication().koin
}
