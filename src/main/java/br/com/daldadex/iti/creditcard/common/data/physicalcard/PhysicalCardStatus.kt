package br.com.daldadex.iti.creditcard.common.data.physicalcard

import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusType

/**
 * The physical card's state as PhysicalCardStatusMapper reads it from the server. The states of a
 * card on its way are Deliverable (the hub shows its tracking); a delivered card still to be
 * unlocked is Unlockable.
 */
sealed class PhysicalCardStatus {
    interface Deliverable
    interface Unlockable {
        val card: PhysicalCardStatusData
    }

    object Loading : PhysicalCardStatus()
    object Error : PhysicalCardStatus()
    object Hidden : PhysicalCardStatus()
    object Unsolicited : PhysicalCardStatus()
    data class Active(val contactlessEnabled: Boolean) : PhysicalCardStatus()
    data class BlockedByUser(val contactlessEnabled: Boolean) : PhysicalCardStatus()
    data class Solicited(val card: PhysicalCardStatusData) : PhysicalCardStatus(), Deliverable
    data class InProduction(val card: PhysicalCardStatusData) : PhysicalCardStatus(), Deliverable
    data class InDelivery(override val card: PhysicalCardStatusData) : PhysicalCardStatus(), Deliverable, Unlockable
    data class LateDelivery(override val card: PhysicalCardStatusData) : PhysicalCardStatus(), Deliverable, Unlockable
}

data class PhysicalCardStatusData(
    val status: PhysicalCardStatusType,
    val deliveryPrevision: String,
    val deliveryAddressData: DeliveryAddressData
) {
    val type: PhysicalCardStatusType get() = status
    val id: String get() = status.name
}

data class DeliveryAddressData(
    val firstLine: String,
    val secondLine: String,
    val cityAndZip: String
)
