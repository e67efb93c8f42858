/*
 * Maps a remote physical-card status response to a PhysicalCardStatus by first parsing the status
 * string into PhysicalCardStatusType and then choosing one variant per type. Hidden, Unsolicited
 * and Error carry nothing, and Active and BlockedByUser carry only the contactless flag. The four
 * in-progress variants get a PhysicalCardStatusData from buildStatusData, which calls three
 * formatters that each turn a nullable delivery address into one display line.
 */
package br.com.daldadex.iti.creditcard.common.data.physicalcard

import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.DeliveryAddressResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusType
import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusType.*
import com.daldadex.iti.core.extensions.formatZipCode

class PhysicalCardStatusMapper {
    fun mapToStatus(response: PhysicalCardStatusResponse): PhysicalCardStatus {
        // valueOf needs an exact, case-sensitive constant name, so any other string, such as a
        // lowercase "active", throws and falls back to UNKNOWN, which ends up as Error.
        val statusType = try {
            PhysicalCardStatusType.valueOf(response.status)
        } catch (exception: IllegalArgumentException) {
            UNKNOWN
        }

        // The when has no else branch, so a new PhysicalCardStatusType constant will not compile
        // until it is mapped here.
        return when (statusType) {
            ALLOWLIST_OFF -> PhysicalCardStatus.Hidden
            ACTIVE -> PhysicalCardStatus.Active(response.contactlessEnabled)
            UNSOLICITED -> PhysicalCardStatus.Unsolicited
            SOLICITED -> PhysicalCardStatus.Solicited(buildStatusData(response, statusType))
            IN_PRODUCTION -> PhysicalCardStatus.InProduction(buildStatusData(response, statusType))
            IN_DELIVERY -> PhysicalCardStatus.InDelivery(buildStatusData(response, statusType))
            LATE_DELIVERY -> PhysicalCardStatus.LateDelivery(buildStatusData(response, statusType))
            BLOCKED_BY_USER -> PhysicalCardStatus.BlockedByUser(response.contactlessEnabled)
            UNKNOWN -> PhysicalCardStatus.Error
        }
    }

    private fun buildStatusData(
        response: PhysicalCardStatusResponse,
        statusType: PhysicalCardStatusType
    ): PhysicalCardStatusData {
        // A missing deliveryPrevision becomes an empty string, and a null address gives three
        // empty address lines.
        return PhysicalCardStatusData(
            status = statusType,
            deliveryPrevision = response.deliveryPrevision.orEmpty(),
            deliveryAddressData = DeliveryAddressData(
                formatAddressFirstLine(response.deliveryAddress),
                formatAddressSecondLine(response.deliveryAddress),
                formatCityAndZip(response.deliveryAddress)
            )
        )
    }

    private fun formatAddressFirstLine(response: DeliveryAddressResponse?) =
        response?.let { "${it.address}, ${it.number}" }.orEmpty()

    private fun formatAddressSecondLine(response: DeliveryAddressResponse?) =
        response?.let {
            // With complement "Apt 3" and neighborhood "Centro" this gives "Apt 3 - Centro".
            // Without a complement, city and state move up to this line.
            it.complement?.let { complement ->
                "$complement - ${it.neighborhood}"
            } ?: "${it.neighborhood}, ${it.city}, ${it.state}"
        }.orEmpty()

    private fun formatCityAndZip(response: DeliveryAddressResponse?) =
        response?.let {
            // The third line mirrors the second. With a complement it holds city, state and the
            // formatted zip. Without one it holds only the zip, because city and state are already
            // on line two.
            it.complement?.let { complement ->
                "${it.city}, ${it.state} - ${it.zipCode.formatZipCode()}"
            } ?: it.zipCode.formatZipCode()
        }.orEmpty()
}
