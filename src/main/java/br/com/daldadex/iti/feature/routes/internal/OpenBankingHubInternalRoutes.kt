package br.com.daldadex.iti.feature.routes.internal

/** The hub's own screens: the navigation action a content's value leads to, if any. */
interface OpenBankingHubInternalRoutes {
    fun getDestinationId(data: String): Int?
}
