/*
 * The contract a physical card repository fetches the card's data through.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.data

import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse

interface PhysicalCardRemoteSource {
    suspend fun fetchPhysicalCard(): PhysicalCardResponse
}
