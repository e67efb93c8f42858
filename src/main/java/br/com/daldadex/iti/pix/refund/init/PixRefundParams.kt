package br.com.daldadex.iti.pix.refund.init

import android.content.Context
import br.com.daldadex.iti.pix.refund.routes.PixRefundExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

/** What the app hands in to PixRefundKoinContext.initialize. */
data class PixRefundParams(
    val context: Context,
    val routeConfig: PixRefundExternalRoutes,
    val apiConfig: ServiceApiBuilder
)
