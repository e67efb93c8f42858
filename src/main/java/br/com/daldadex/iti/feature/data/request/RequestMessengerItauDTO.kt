/*
 * Gson payload of document number and person type. Both default to empty strings when omitted.
 */
package br.com.daldadex.iti.feature.data.request

import com.google.gson.annotations.SerializedName

data class RequestMessengerItauDTO(
        @SerializedName("cpf_cnpj")
        private val documentNumber: String = "",
        @SerializedName("tipo_pessoa")
        private val entityType: String = ""
)
