/*
 * Carries a payer's account details as read from JSON, including phone parts, client id, QR code
 * and card limit.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import br.com.daldadex.iti.paymentbarcode.domain.model.vo.PaymentBarcodeBankAccountVO
import com.google.gson.annotations.SerializedName

/**
 * Unlike DestinationHolderDTO, bankaccount maps straight to the domain
 * PaymentBarcodeBankAccountVO; text fields default to empty strings, and only entityType defaults
 * to null.
 */
data class PaymentBarcodeAccountInfoDTO(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("document_number")
    val documentNumber: String = "",
    @SerializedName("entity_type")
    val entityType: String? = null,
    @SerializedName("bankaccount")
    val paymentBarcodeBankAccount: PaymentBarcodeBankAccountVO = PaymentBarcodeBankAccountVO(),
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
