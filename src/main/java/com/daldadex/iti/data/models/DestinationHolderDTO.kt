/*
 * Describes a destination holder's account, identity, contact, key and address data as Gson reads
 * it from JSON, with each property bound to a JSON key through @SerializedName.
 */
package com.daldadex.iti.data.models

import br.com.daldadex.iti.pix.core.data.dto.AddressDTO

import com.google.gson.annotations.SerializedName
import br.com.daldadex.iti.pix.core.data.dto.PixKeyDTO

/**
 * Every parameter has a default, so Kotlin also generates a parameterless constructor, and keys
 * missing from the JSON keep these defaults: bankAccount becomes an empty BankAccountDTO() and the
 * rest stay null. Several property names differ from their keys; for example, "document" fills
 * documentNumberRetail and "company_name" fills fantasyName.
 */
data class DestinationHolderDTO(
        @SerializedName(value = "bankaccount") val bankAccount: BankAccountDTO = BankAccountDTO(),
        @SerializedName(value = "name") val name: String? = null,
        @SerializedName(value = "document_number") val documentNumber: String? = null,
        @SerializedName(value = "document") val documentNumberRetail: String? = null,
        @SerializedName(value = "entity_type") val entityType: String? = null,
        @SerializedName(value = "company_name") val fantasyName: String? = null,
        @SerializedName(value = "type") val type: String? = null,
        @SerializedName(value = "amount") val amount: Double? = null,
        @SerializedName(value = "phone_number") val phoneNumber: String? = null,
        @SerializedName(value = "phone_area_code") val phoneAreaCode: String? = null,
        @SerializedName(value = "local_contact_name") val localContactName: String? = null,
        @SerializedName(value = "key") val pixKey: PixKeyDTO? = null,
        @SerializedName(value = "address") val address: AddressDTO? = null,
        @SerializedName(value = "id") val id: String? = null,
        @SerializedName(value = "name_initial") val nameInitial: String? = null,
        @SerializedName(value = "document_key") val documentKey: DocumentKey? = null
)
