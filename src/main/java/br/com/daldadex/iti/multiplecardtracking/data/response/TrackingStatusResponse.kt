/*
 * Gson shape of a tracking status response, with nested types for the announcement, the steps, the
 * delivery details and the address. Every field at every level is nullable, so any key the backend
 * omits reads as null. TrackingStatusBO mirrors this shape, with non-null defaults for most
 * fields. courier_name appears both at the top level and inside delivery_details as two separate
 * fields.
 */
package br.com.daldadex.iti.multiplecardtracking.data.response

import com.google.gson.annotations.SerializedName

data class TrackingStatusResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("announce") val announce: Announce?,
    @SerializedName("button_title") val buttonTitle: String?,
    @SerializedName("steps") val steps: List<Steps>?,
    @SerializedName("button_link") val buttonLink: String?,
    @SerializedName("delivery_details") val deliveryDetails: DeliveryDetails?,
    @SerializedName("alert_delivery_fail") val alertDeliveryFail: TrackingAlertResponse?,
    @SerializedName("on_migration") val onMigration: Boolean?,
    @SerializedName("reissue_reason_id") val reissueReasonId: Long?,
    @SerializedName("courier_name") val courierName: String?,
    @SerializedName("address") val address: Address?,
    @SerializedName("hash_card_code") val hashCardCode: String?,
    @SerializedName("tracking_code") val trackingCode: String?
) {
    /**
     * A block with an image, a title, a description and one button given as a title and a link.
     */
    data class Announce(
        @SerializedName("image") val image: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("button_title") val buttonTitle: String?,
        @SerializedName("button_link") val buttonLink: String?
    )

    /**
     * One entry of the steps list. Its order comes as a separate field, so the list's own sequence
     * need not match it. content_date and date both arrive as unparsed strings, and color is a
     * string as well.
     */
    data class Steps(
        @SerializedName("order") val order: Int?,
        @SerializedName("image") val image: String?,
        @SerializedName("color") val color: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("content_date") val contentDate: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("date") val date: String?,
        @SerializedName("button_title") val buttonTitle: String?,
        @SerializedName("button_link") val buttonLink: String?
    )

    /**
     * The delivery block holds up to three description lines, a primary and a secondary button,
     * the courier name and a list of tracking_info entries.
     */
    data class DeliveryDetails(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("secondary_description") val secondaryDescription: String?,
        @SerializedName("tertiary_description") val tertiaryDescription: String?,
        @SerializedName("button_title") val buttonTitle: String?,
        @SerializedName("button_link") val buttonLink: String?,
        @SerializedName("secondary_button_title") val secondaryButtonTitle: String?,
        @SerializedName("secondary_button_link") val secondaryButtonLink: String?,
        @SerializedName("courier_name") val courierName: String?,
        @SerializedName("tracking_info") val trackingInfo: List<TrackingInfo>?
    ) {
        // One item that carries a copy button, given by title and icon, and separately a button
        // with a title and a link.
        data class TrackingInfo(
            @SerializedName("title") val title: String?,
            @SerializedName("description") val description: String?,
            @SerializedName("copy_button_title") val copyButtonTitle: String?,
            @SerializedName("copy_button_icon") val copyButtonIcon: String?,
            @SerializedName("button_link") val buttonLink: String?,
            @SerializedName("button_title") val buttonTitle: String?
        )
    }

    /**
     * This repeats the keys of TrackingAddressResponse as a nested type of this response.
     */
    data class Address(
        @SerializedName("street") val street: String?,
        @SerializedName("number") val number: String?,
        @SerializedName("neighborhood") val neighborhood: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("postal_code") val postalCode: String?,
        @SerializedName("complement") val complement: String?
    )
}
