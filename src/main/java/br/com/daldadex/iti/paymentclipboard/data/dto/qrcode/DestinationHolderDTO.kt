/*
 * Describes the payment's receiving holder, nesting address, bank account and key objects beside
 * plain name and document strings.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

/**
 * Nested objects default to empty instances, so a missing key gives an object rather than null;
 * note the JSON key bankaccount has no underscore.
 */
data class DestinationHolderDTO (
    @SerializedName("address")
    val address: AddressDTO? = AddressDTO(),

    @SerializedName("bankaccount")
    val bankAccount: BankAccountDTO? = BankAccountDTO(),

    @SerializedName("company_name")
    val companyName: String? = "",

    @SerializedName("document_number")
    val documentNumber: String? = "",

    @SerializedName("entity_type")
    val entityType: String? = "",

    @SerializedName("is_ispb_iti")
    val isISPBIti: Boolean? = false,

    @SerializedName("key")
    val key: KeyDTO? = KeyDTO(),

    @SerializedName("name")
    val name: String? = ""
)
