/*
 * Body of the order simulation: whether the service is selected, plus the delivery address.
 */
package br.com.daldadex.iti.debitcardmigration.data.request

import com.google.gson.annotations.SerializedName

data class SimulateRequest(
    @SerializedName("selected_service") val selectedService: Boolean,
    @SerializedName("address") val address: AddressRequest
)
