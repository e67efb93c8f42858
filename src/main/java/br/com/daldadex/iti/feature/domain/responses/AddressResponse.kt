/*
 * Gson reads the current address JSON, with snake_case keys such as zip_code and state_initials,
 * into camelCase properties that fall back to defaultString(). toUserAddressDTO converts it into
 * the same UserAddressDTO that AddressLegacyResponse produces, so later code can handle either
 * format the same way.
 */
package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

import com.google.gson.annotations.SerializedName

/**
 * Representa o objeto do endereço do usuário que é recebido como resposta
 * do request
 */
data class AddressResponse(
    @SerializedName(
        value = "zip_code"
    )
    val zipCode: String = defaultString(),
    @SerializedName(
        value = "street"
    )
    val street: String = defaultString(),
    @SerializedName(
        value = "complement"
    )
    val complement: String = defaultString(),
    @SerializedName(
        value = "neighborhood"
    )
    val neighborhood: String = defaultString(),
    @SerializedName(
        value = "city"
    )
    val city: String = defaultString(),
    @SerializedName(
        value = "state_initials"
    )
    val state: String = defaultString()
) {
    /**
     * Unlike the legacy mapping, this one passes complement through. The state field receives the
     * state_initials value, and named arguments keep each value matched to its field whatever the
     * parameter order.
     */
    fun toUserAddressDTO() = UserAddressDTO(
        street = street,
        complement = complement,
        neighborhood = neighborhood,
        city = city,
        zipCode = zipCode,
        state = state
    )
}
