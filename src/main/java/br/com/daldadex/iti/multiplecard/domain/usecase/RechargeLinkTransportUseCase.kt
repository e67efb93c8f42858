/*
 * Gives the physical card from the recharge repository as a flow whose element is nullable, so
 * callers must handle a null card.
 */
package br.com.daldadex.iti.multiplecard.domain.usecase

import br.com.daldadex.iti.multiplecard.data.repository.RechargeLinkTransportRepository
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import kotlinx.coroutines.flow.Flow

class RechargeLinkTransportUseCase(private val repository: RechargeLinkTransportRepository) {
    fun execute(): Flow<CardBO?> = repository.getPhysicalCard()
}
