/*
 * Maps the hub's services menu response to buttons typed by CardServiceType.
 */
package br.com.daldadex.iti.creditcard.features.hub.data.mapper

import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceData
import br.com.daldadex.iti.creditcard.features.hub.data.CardServiceType
import br.com.daldadex.iti.creditcard.features.hub.remote.model.CardServiceResponse

/** Keeps the services the app knows, in the server's order. */
class CardServicesMapper {
    fun map(response: List<CardServiceResponse>): List<CardServiceData> = response.mapNotNull { service ->
        CardServiceType.values().firstOrNull { it.name == service.type }
            ?.let { CardServiceData(title = service.title, type = it) }
    }
}
