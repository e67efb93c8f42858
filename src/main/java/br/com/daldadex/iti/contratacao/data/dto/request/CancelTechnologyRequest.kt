/*
 * Gson body for a cancellation: one CancelItem under the technology key plus the required pickup
 * address.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import br.com.daldadex.iti.contratacao.data.dto.response.ShippingAddress
import com.google.gson.annotations.SerializedName

data class CancelTechnologyRequest(
    @SerializedName("technology")
    private val technologies: CancelItem,
    @SerializedName("pickup_address")
    private val pickupAddress: ShippingAddress
)
