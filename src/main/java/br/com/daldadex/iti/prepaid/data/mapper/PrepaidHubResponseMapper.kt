/*
 * Converts a hub response into its business object by copying three values and mapping the card
 * list.
 */
package br.com.daldadex.iti.prepaid.data.mapper

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidHubResponse
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidHubBO

/**
 * The cards go through the list mapper, so the hub holds at most one card per type, in a mutable
 * list.
 */
fun PrepaidHubResponse.toPrepaidHubBO(): PrepaidHubBO = PrepaidHubBO(
    migrationStatus = this.migrationStatus,
    canOrderItiCard = this.canOrderItiCard,
    accountIdItau = this.accountIdItau,
    cards = PrepaidCardResponseMapper.toPrepaidCardBO(this.cards).toMutableList()
)
