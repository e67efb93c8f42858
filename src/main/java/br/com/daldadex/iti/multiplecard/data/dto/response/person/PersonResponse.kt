/*
 * Payload of PersonApi.getPerson, inside the data envelope.
 */
package br.com.daldadex.iti.multiplecard.data.dto.response.person

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable; income is the only number, a Double, and addresses holds
 * AddressResponse items and may itself be null.
 */
data class PersonResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("second_name") val secondName: String?,
    @SerializedName("surname") val surname: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("document_number") val documentNumber: String?,
    @SerializedName("nationality") val nationality: String?,
    @SerializedName("occupation") val occupation: String?,
    @SerializedName("marital_status") val maritalStatus: String?,
    @SerializedName("income") val income: Double?,
    @SerializedName("addresses") val addresses: List<AddressResponse>?
)
