/*
 * Gson model of a user's Pix keys, grouped by key type into separate lists; every list defaults to
 * null, so a group missing from the JSON stays null, not empty.
 */
package br.com.daldadex.iti.salepix.data.dtos.responses

import com.google.gson.annotations.SerializedName

data class UserPixKeyListResponse(
    @SerializedName("list_of_cpf")
    val cpfKeys: List<PixKeyResponse>? = null,

    @SerializedName("list_of_cnpj")
    val cnpjKeys: List<PixKeyResponse>? = null,

    @SerializedName("list_of_email")
    val emailKeys: List<PixKeyResponse>? = null,

    @SerializedName("list_of_phone")
    val phoneKeys: List<PixKeyResponse>? = null,

    @SerializedName("list_of_evp")
    val randomKeys: List<PixKeyResponse>? = null
)
