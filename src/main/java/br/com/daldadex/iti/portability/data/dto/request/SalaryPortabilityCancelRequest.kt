/*
 * The cancel body holds the request id and the user's position, serialized by Gson under
 * Portuguese keys.
 */
package br.com.daldadex.iti.portability.data.dto.request

import com.google.gson.annotations.SerializedName

data class SalaryPortabilityCancelRequest(
    @SerializedName("id_solicitacao_portabilidade") val portabilityId: String,
    @SerializedName("geolocalizacao") val geolocation: Geolocation
)
