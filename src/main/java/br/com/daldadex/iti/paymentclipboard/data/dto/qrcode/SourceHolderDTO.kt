/*
 * Holds a source holder's account, document, name and city fields, parsed by Gson from snake_case
 * keys.
 */
package br.com.daldadex.iti.paymentclipboard.data.dto.qrcode

import com.google.gson.annotations.SerializedName

/**
 * bankAccount starts as a new BankAccountDTO, so it stays non-null unless the JSON sets
 * bankaccount to null.
 */
data class SourceHolderDTO(
    @SerializedName("bankaccount")
    val bankAccount: BankAccountDTO? = BankAccountDTO(),
    @SerializedName( "document_number")
    val documentNumber: String? = "",
    @SerializedName( "company_name")
    val companyName: String? = "",
    @SerializedName( "entity_type")
    val entityType: String? = "",
    @SerializedName( "name")
    val name: String? = "",
    @SerializedName( "city_code")
    val cityCode: String? = ""
)
