/*
 * Gson body pairing a contract id with a renegotiation type held as a free String.
 */
package br.com.daldadex.iti.feature.data.model.request

import com.google.gson.annotations.SerializedName

class PostAnticipationOfInstallmentsRequest(
    @SerializedName("contractId") val contractId: Long,
    @SerializedName("renegotiationType") val renegotiationType: String
)
