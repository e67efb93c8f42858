package br.com.daldadex.iti.paymentclipboard.init

import android.app.Application
import br.com.daldadex.iti.paymentclipboard.presentation.routes.PaymentClipboardExternalRoutes
import br.com.daldadex.iti.paymentclipboard.presentation.tracker.PaymentClipboardAnalytics
import br.com.daldadex.iti.paymentclipboard.presentation.utils.PaymentClipboardSessionProvider
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/**
 * Injection parameters required to initialize the dependency graph.
 *
 * @param application host application.
 * @param apiBuilder Tetris service API builder.
 * @param externalRoutes implementations for external navigation actions.
 * @param analytics interface for sending payment clipboard analytics events.
 * @param sessionProvider session provider of the host application.
 */
data class PaymentClipboardFeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: PaymentClipboardExternalRoutes,
    val analytics: PaymentClipboardAnalytics,
    val sessionProvider: PaymentClipboardSessionProvider,
)
