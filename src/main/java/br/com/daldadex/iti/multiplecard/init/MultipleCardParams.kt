/*
 * Bundles what the host app passes to MultipleCard.initialize: the context, the external routes,
 * the service API builder and the session provider.
 */
package br.com.daldadex.iti.multiplecard.init

import android.content.Context
import br.com.daldadex.iti.multiplecard.routes.MultipleCardExternalRoutes
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

data class MultipleCardParams(
    val context: Context,
    val router: MultipleCardExternalRoutes,
    val apiBuilder: ServiceApiBuilder,
    val session: MultipleCardSessionProvider
)
