/*
 * Gson reads the legacy address JSON, whose keys are Portuguese (rua, bairro, cep, cidade,
 * estado), into English-named properties, with defaultString() as each fallback when a key is
 * absent. toUserAddressDTO then turns this legacy shape into the shared UserAddressDTO.
 */
package br.com.daldadex.iti.feature.domain.responses

import br.com.daldadex.iti.feature.domain.model.UserAddressDTO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString

import com.google.gson.annotations.SerializedName

/**
 * Representa o objeto do endereço do usuário no formato legado
 */
data class AddressLegacyResponse(
    @SerializedName(
        value = "rua"
    )
    val street: String = defaultString(),
    @SerializedName(
        value = "bairro"
    )
    val neighborhood: String = defaultString(),
    @SerializedName(
        value = "cep"
    )
    val zipCode: String = defaultString(),
    @SerializedName(
        value = "cidade"
    )
    val city: String = defaultString(),
    @SerializedName(
        value = "estado"
    )
    val uf: String = defaultString()
) {
    /**
     * Copies uf into the DTO's state field. The legacy payload has no complement, so none is
     * passed and the DTO keeps its own default for it.
     */
    fun toUserAddressDTO() = UserAddressDTO(
        street = street,
        city = city,
        neighborhood = neighborhood,
        zipCode = zipCode,
        state = uf
    )
}
