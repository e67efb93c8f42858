/*
 * Describes the payment recipient as Gson reads it from JSON: identity, a phone split into
 * country, area and number, key details and a nested BankAccountDTO.
 */
package com.daldadex.iti.common.data.qrcode.model

import com.google.gson.annotations.SerializedName

/**
 * Renaming a property leaves parsing unchanged, but editing a SerializedName value breaks the
 * match with the JSON key.
 */
internal data class DestinationHolderDTO(
    @SerializedName("name")
    val name: String,
    @SerializedName("document_number")
    val documentNumber: String,
    @SerializedName("entity_type")
    val entityType: String,
    @SerializedName("phone_country_code")
    val phoneCountryCode: String,
    @SerializedName("phone_area_code")
    val phoneAreaCode: String,
    @SerializedName("phone_number")
    val phoneNumber: String,
    @SerializedName("tipo_documento")
    val documentType: String,
    @SerializedName("tipo_chave")
    val keyType: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("chave_enderecamento")
    val addressedKey: String,
    @SerializedName("bankaccount")
    val bankAccount: BankAccountDTO,
)
