/*
 * Packs the card id, the address and the operation type into one ConfirmAddressBO and sends it to
 * one of two repository calls, chosen by isPrimaryAddress. The repository's Flow of request
 * progress is returned without change.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.usecase

import br.com.daldadex.iti.multiplecardtracking.data.repository.TrackingCustodyRepository
import br.com.daldadex.iti.multiplecardtracking.domain.entity.ConfirmAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.RequestInProgressBO
import br.com.daldadex.iti.multiplecardtracking.domain.entity.TrackingAddressBO
import br.com.daldadex.iti.multiplecardtracking.domain.enum_.AddressConfirmationOperationType
import kotlinx.coroutines.flow.Flow

internal class ConfirmAddressUseCase(private val repository: TrackingCustodyRepository) {

    fun confirmAddress(
        isPrimaryAddress: Boolean,
        cardId:String,
        trackingAddressBO: TrackingAddressBO,
        operationType: AddressConfirmationOperationType
    ): Flow<RequestInProgressBO> {
        val addressBO = ConfirmAddressBO(
            operationType = operationType,
            cardId = cardId,
            address = trackingAddressBO
        )

        // true goes to confirmAddress and false goes to confirmItauAddress; both branches receive
        // the same ConfirmAddressBO.
        return when  {
            isPrimaryAddress -> {
                repository.confirmAddress(addressBO)

            } else -> repository.confirmItauAddress(addressBO)
        }
    }
}
