/*
 * Groups an operation type, a card id and an address into one value for an address confirmation.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

import br.com.daldadex.iti.multiplecardtracking.domain.enum_.AddressConfirmationOperationType

data class ConfirmAddressBO(
    val operationType: AddressConfirmationOperationType,
    val cardId: String,
    val address: TrackingAddressBO
)
