package br.com.daldadex.iti.prepaid.domain.model

import br.com.daldadex.iti.prepaid.init.PrepaidSessionProvider
import br.com.daldadex.iti.prepaid.navigation.routes.PrepaidExternalRoutes

/**
 * Bundles the session provider and the external routes so that both can be passed as one value.
 */
class PrepaidInitComplement(
    val prepaidSession: PrepaidSessionProvider,
    val prepaidExternalRoutes: PrepaidExternalRoutes
)
