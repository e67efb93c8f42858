package br.com.daldadex.iti.paymentclipboard.init

import br.com.daldadex.iti.paymentclipboard.di.PaymentClipboardKoinContext

/**
 * Entry point for initializing the Payment Clipboard feature module.
 *
 * Delegates the dependency graph setup to [PaymentClipboardKoinContext].
 */
object PaymentClipboardFeature {

    /**
     * Starts the feature's Koin context.
     *
     * @param params runtime services and callbacks provided by the host application.
     */
    fun initialize(params: PaymentClipboardFeatureParams) {
        // Must run before any FeatureComponent resolves a dependency, because every such lookup
        // reads this feature's Koin context.
        PaymentClipboardKoinContext.start(params)
    }
}
