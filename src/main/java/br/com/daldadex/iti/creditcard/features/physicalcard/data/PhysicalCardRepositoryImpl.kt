/*
 * Physical card repository that returns whatever the remote source fetches, unchanged and with
 * nothing kept between calls; failures propagate.
 */
package br.com.daldadex.iti.creditcard.features.physicalcard.data

import br.com.daldadex.iti.creditcard.features.physicalcard.domain.PhysicalCardRepository
import br.com.daldadex.iti.creditcard.features.physicalcard.remote.model.PhysicalCardResponse

class PhysicalCardRepositoryImpl(private val remote: PhysicalCardRemoteSource) : PhysicalCardRepository {
    override suspend fun fetchPhysicalCard(): PhysicalCardResponse = remote.fetchPhysicalCard()
}
