package br.com.daldadex.iti.portability.data.dto.request

import com.google.gson.annotations.SerializedName

/**
 * The send body: client document, position and origin, all under "data".
 */
data class ShippingSalaryPortabilityRequest(
    @SerializedName("data") val data: SendData
)

/**
 * origin is nullable. With Gson's default settings, a null origin is left out of the JSON
 * entirely.
 */
data class SendData(
    @SerializedName("dados_cliente") val clientInfo: ClientInfo,
    @SerializedName("geolocalizacao") val geolocation: Geolocation,
    @SerializedName("origem") val origin: Origin?
)

data class ClientInfo(
    @SerializedName("codigo_afiliado") val affiliateCode: String,
    @SerializedName("numero_documento") val documentNumber: String,
    @SerializedName("tipo_documento") val documentType: String
)

/**
 * Coordinates are strings, matching what SalaryPortabilityLocationRepository returns.
 */
data class Geolocation(
    @SerializedName("latitude") val latitude: String,
    @SerializedName("longitude") val longitude: String
)
