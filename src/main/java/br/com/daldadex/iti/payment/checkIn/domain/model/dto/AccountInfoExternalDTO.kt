/*
 * Holds a payment account's name, document number, entity type, bank account, phone parts, client
 * id, QR code and card limit as read from JSON, each property bound by Gson to the snake_case key
 * named in its annotation.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments; only entityType
 * defaults to null, and the rest default to empty strings or an empty bank-account object.
 */
data class AccountInfoExternalDTO(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("document_number")
    val documentNumber: String = "",
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("bankaccount")
    val accountInfoBankAccount: AccountInfoBankAccountDTO = AccountInfoBankAccountDTO(),
    @SerializedName("phone_area_code")
    val phoneAreaCode: String = "",
    @SerializedName("phone_country_code")
    val phoneCountryCode: String = "",
    @SerializedName("phone_number")
    val phoneNumber: String = "",
    @SerializedName("id_cliente")
    val clientId: String = "",
    @SerializedName("qrcode")
    val qrCode: String = "",
    @SerializedName("card_limit")
    val cardLimit: String = ""
)
