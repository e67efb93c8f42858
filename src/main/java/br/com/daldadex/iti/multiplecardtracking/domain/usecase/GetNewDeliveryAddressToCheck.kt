/*
 * Submits a proposed new delivery address for checking. isPrimaryAddress chooses the repository
 * call, and that call's Flow of CheckAddressBO is returned as is.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.CheckAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import kotlinx.coroutines.flow.Flow

internal class GetNewDeliveryAddressToCheck(private val repository: TrackingCustodyRepository) {

    fun execute(newAddress: TrackingAddressBO, isPrimaryAddress: Boolean): Flow<CheckAddressBO> =

        when {
            // false sends the same address to getItauNewDeliveryAddressToCheck instead.
            isPrimaryAddress -> repository.getNewDeliveryAddressToCheck(newAddress)
            else -> repository.getItauNewDeliveryAddressToCheck(newAddress)
        }
}
