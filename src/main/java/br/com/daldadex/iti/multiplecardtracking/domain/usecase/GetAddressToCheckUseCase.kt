/*
 * Fetches the address a card should check. isPrimaryAddress chooses between the repository's
 * getAddressToCheck and getItauAddressToCheck, and the Flow each returns is passed on without
 * change.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import kotlinx.coroutines.flow.Flow

internal class GetAddressToCheckUseCase (private val repository: TrackingCustodyRepository) {

    fun execute(cardID: String, isPrimaryAddress: Boolean): Flow<CheckAddressBO>{
        return when {
            isPrimaryAddress -> repository.getAddressToCheck(cardID)
            else -> repository.getItauAddressToCheck(cardID)
        }
    }

}
