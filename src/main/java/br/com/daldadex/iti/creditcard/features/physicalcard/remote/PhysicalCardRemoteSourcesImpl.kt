/*
 * Remote source of the physical card that calls PhysicalCardApi directly, so the response and any
 * HTTP or network failure reach the repository unchanged.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.remote

import br.com.daldadex.iti.creditcard.features.physicalcard.data.PhysicalCardRemoteSource
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse

class PhysicalCardRemoteSourcesImpl(private val api: PhysicalCardApi) : PhysicalCardRemoteSource {
    override suspend fun fetchPhysicalCard(): PhysicalCardResponse = api.fetchPhysicalCard()
}
