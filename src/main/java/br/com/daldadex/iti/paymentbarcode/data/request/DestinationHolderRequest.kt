/*
 * Describes the receiving holder of a payment as Gson JSON: a bank account, name, documents, key,
 * entity type, company name and an optional address.
 */
package br.com.daldadex.iti.paymentbarcode.data.request

import com.google.gson.annotations.SerializedName

/**
 * The bank account and is_ispb_iti flag are non-null and default to an empty account and false, so
 * they always carry a value, while every other field defaults to null.
 */
data class DestinationHolderRequest(
    @SerializedName("bankaccount")
    val paymentBarcodeBankAccount: PaymentBarcodeBankAccountRequest = PaymentBarcodeBankAccountRequest(),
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
    val key: DocumentKeyRequest? = null,
    @SerializedName("is_ispb_iti")
    val isIspbIti: Boolean = false,
    @SerializedName("address")
    val paymentBarcodeAddress: PaymentBarcodeAddressRequest? = null
)
