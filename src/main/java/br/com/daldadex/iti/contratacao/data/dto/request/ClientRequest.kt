/*
 * Wraps the client's rsaCode so it serializes under the rsa_code key.
 */
package br.com.daldadex.iti.contratacao.data.dto.request

import com.google.gson.annotations.SerializedName

data class ClientRequest(
    @SerializedName("rsa_code")
    private val rsaCode: String
)
