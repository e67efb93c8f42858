package br.com.daldadex.iti.prepaid.data.dto.response.person

import com.google.gson.annotations.SerializedName

/** The customer's registration data. */
data class PersonResponse(
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("cpf_cnpj") val cpfCnpj: String?,
    @SerializedName("person_type") val personType: String?,
    @SerializedName("complete_name") val completeName: String?,
    @SerializedName("social_name") val socialName: String?,
    @SerializedName("preferred_name") val preferredName: String?,
    @SerializedName("foundation_birthday_date") val foundationBirthdayDate: String?,
    @SerializedName("cadastral_situation") val cadastralSituation: String?,
    @SerializedName("occupation") val occupation: String?,
    @SerializedName("income_invoicing") val incomeInvoicing: Double?
)
