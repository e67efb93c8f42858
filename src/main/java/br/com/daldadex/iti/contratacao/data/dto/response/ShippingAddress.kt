package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

/** A delivery or pickup address as the accreditation server reads and writes it. */
data class ShippingAddress(
    @SerializedName("city") val city: String? = null,
    @SerializedName("complement") val complement: String? = null,
    @SerializedName("reference_point") val landmark: String? = null,
    @SerializedName("neighborhood") val neighborhood: String? = null,
    @SerializedName("number") val number: String? = null,
    @SerializedName("postal_code") val postalCode: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("is_valid") val isValid: Boolean = false
)
