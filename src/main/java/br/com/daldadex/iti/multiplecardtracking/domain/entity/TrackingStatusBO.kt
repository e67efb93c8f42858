/*
 * Domain form of a tracking status, mirroring TrackingStatusResponse. Title, buttons, nested
 * blocks and lists have non-null defaults. onMigration, reissueReasonId, courierName, address,
 * hashCardCode and trackingCode stay nullable. Of the nested types, only DeliveryDetails and its
 * TrackingInfo are Parcelable, through @Parcelize.
 */
package br.com.daldadex.iti.multiplecardtracking.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class TrackingStatusBO(
    val title: String = "",
    val announce: Announce = Announce(),
    val buttonTitle: String = "",
    val steps: List<Steps> = emptyList(),
    val buttonLink: String = "",
    val deliveryDetails: DeliveryDetails = DeliveryDetails(),
    val alertDeliveryFail: TrackingAlertBO = TrackingAlertBO(),
    val onMigration: Boolean? = null,
    val reissueReasonId: Long? = null,
    val courierName: String? = null,
    val address: Address? = null,
    val hashCardCode: String? = null,
    val trackingCode: String? = null
) {
    /**
     * The announcement defaults to an Announce with empty strings, so callers test for blank text
     * rather than null.
     */
    data class Announce(
        val image: String = "",
        val title: String = "",
        val description: String = "",
        val buttonTitle: String = "",
        val buttonLink: String = ""
    )

    /**
     * order defaults to 0, so steps built without it all tie at 0 if sorted by order.
     */
    data class Steps(
        val order: Int = 0,
        val image: String = "",
        val color: String = "",
        val title: String = "",
        val contentDate: String = "",
        val description: String = "",
        val date: String = "",
        val buttonTitle: String = "",
        val buttonLink: String = ""
    )

    /** Handed to the tracking info screen as the "tracking_info" extra. */
    @Parcelize
    data class DeliveryDetails(
        val title: String = "",
        val description: String = "",
        val secondaryDescription: String = "",
        val tertiaryDescription: String = "",
        val buttonTitle: String = "",
        val buttonLink: String = "",
        val secondaryButtonTitle: String = "",
        val secondaryButtonLink: String = "",
        val courierName: String = "",
        val trackingInfo: List<TrackingInfo> = emptyList()
    ) : Parcelable {
        @Parcelize
        data class TrackingInfo(
            val title: String = "",
            val description: String = "",
            val copyButtonTitle: String = "",
            val copyButtonIcon: String = "",
            val buttonLink: String = "",
            val buttonTitle: String = ""
        ) : Parcelable
    }

    /**
     * Unlike the other nested blocks, the parent holds this as nullable, so a missing address
     * stays null rather than becoming an empty Address.
     */
    data class Address(
        val street: String = "",
        val number: String = "",
        val neighborhood: String = "",
        val city: String = "",
        val state: String = "",
        val postalCode: String = "",
        val complement: String = ""
    )
}
