package br.com.daldadex.iti.personupdate.data.models

import com.google.gson.annotations.SerializedName

/** The person as the backend answers get_person; the update screens send back a copy of it. */
data class ClientModel(
    @SerializedName("id_cliente") val clientId: String? = null,
    @SerializedName("nome_completo") val nomeCompleto: String? = null,
    @SerializedName("email_atual") val currentEmail: String? = null,
    @SerializedName("enderecos") val addresses: List<AddressModel>? = null,
    @SerializedName("telefones") val phones: List<PhoneModel>? = null,
    @SerializedName("emails") val emails: List<EmailModel>? = null,
    @SerializedName("ocupacao") val occupation: String? = null,
    @SerializedName("renda") val income: Double? = null,
)
