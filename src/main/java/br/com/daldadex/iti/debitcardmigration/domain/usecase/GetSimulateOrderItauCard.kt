/*
 * Simulates the Itau card order for a chosen address: the screen's AddressVO is converted by toBO
 * and passed with selectedService to the repository, whose Boolean answer is returned unchanged.
 */
package br.com.daldadex.iti.debitcardmigration.domain.usecase

import br.com.daldadex.iti.debitcardmigration.data.repository.DebitCardMigrationRepository
import br.com.daldadex.iti.multiplecard.presentation.mapper.toBO
import br.com.daldadex.iti.multiplecard.presentation.model.AddressVO

interface GetSimulateOrderItauCard {
    suspend operator fun invoke(selectedService: Boolean, address: AddressVO): Boolean
}

class GetSimulateOrderItauCardImpl(
    private val repository: DebitCardMigrationRepository
) : GetSimulateOrderItauCard {

    override suspend fun invoke(selectedService: Boolean, address: AddressVO): Boolean =
        repository.simulateOrder(selectedService, address.toBO())
}
