package br.com.daldadex.iti.multiplecardtracking.domain.entity

import br.com.daldadex.iti.multiplecardtracking.domain.enum_.AddressConfirmationOperationType

/** The address the user is about to confirm, and whether it confirms the current one or updates it. */
data class TrackingAddressResourceBO(
    val operationType: AddressConfirmationOperationType = AddressConfirmationOperationType.CONFIRMATION,
    val trackingAddressBO: TrackingAddressBO
)
