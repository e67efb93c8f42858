/*
 * Returns the valueId of the first BottomValueNavigate whose type or name exactly equals the data,
 * else null.
 */
package br.com.daldadex.iti.feature.routes.internal

import br.com.daldadex.iti.feature.presentation.homecentral.enum_.BottomValueNavigate

class OpenBankingHubInternalRoutesImpl : OpenBankingHubInternalRoutes {
    override fun getDestinationId(data: String): Int? =
        BottomValueNavigate.values().firstOrNull { it.type == data || it.name == data }?.valueId
}
