/*
 * Holds the payee of a barcode payment as Gson reads it, with nested bank account, key and address
 * objects.
 */
package br.com.daldadex.iti.paymentbarcode.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so absent JSON keys leave the account as an empty
 * PaymentBarcodeBankAccountDTO, isIspbIti false and the rest null; document_number and document
 * fill separate fields and neither falls back to the other.
 */
data class DestinationHolderDTO(
    @SerializedName("bankaccount")
    val paymentBarcodeBankAccount: PaymentBarcodeBankAccountDTO = PaymentBarcodeBankAccountDTO(),

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("document_number")
    val documentNumber: String? = null,

    @SerializedName("document")
    val documentNumberRetail: String? = null,

    @SerializedName("entity_type")
    val entityType: String? = null,

    @SerializedName("company_name")
    val fantasyName: String? = null,

    @SerializedName("key")
    val key: DocumentKey? = null,

    @SerializedName("is_ispb_iti")
    val isIspbIti: Boolean = false,

    @SerializedName("address")
    val paymentBarcodeAddress: PaymentBarcodeAddressDTO? = null
)
