/*
 * Describes an account record read with Gson, where each property is bound to a snake_case JSON
 * key by SerializedName. Every property has a default, so Kotlin generates a no-argument
 * constructor, and a key missing from the input keeps its default. Bank details and errors arrive
 * as nested objects.
 */
package com.daldadex.iti.domain.models.data

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.authentication.ErrorLoginDTO

/**
 * The deprecation is only a warning, so existing callers still compile, and ReplaceWith points
 * them to the common-domain class.
 */
@Deprecated(
    message = "This class should not be used anymore. A new class was created in common domain.",
    level = DeprecationLevel.WARNING,
    replaceWith = ReplaceWith("com.daldadex.iti.common.domain.account.model.AccountInfoDTO")
)
data class AccountInfoDTO(
        @SerializedName("name") val name: String = "",
        @SerializedName("document_number") val documentNumber: String = "",
        @SerializedName("entity_type") val entityType: String? = null,
        @SerializedName("bankaccount") val bankAccount: BankAccountVO = BankAccountVO(),
        @SerializedName("phone_area_code") val phoneAreaCode: String = "",
        @SerializedName("phone_country_code") val phoneCountryCode: String = "",
        @SerializedName("phone_number") val phoneNumber: String = "",
        @SerializedName("id_cliente") val clientId: String = "",
        @SerializedName("qrcode") val qrCode: String = "",
        @SerializedName("card_limit") val cardLimit: String = "",
        @SerializedName("error") val error: ErrorLoginDTO = ErrorLoginDTO()
)
