/*
 * Parcelable account data, with each property bound by SerializedName to its JSON key. Every field
 * except entityType defaults to an empty string or an empty BankAccountVO. Parcelize generates the
 * parcel code from the constructor properties.
 */
package br.com.daldadex.iti.pix.core.data.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountInfoDTO(
    @SerializedName("name")
    val name: String = "",

    @SerializedName("document_number")
    val documentNumber: String = "",

    @SerializedName("entity_type")
    val entityType: String? = null,

    @SerializedName("bankaccount")
    val bankAccount: BankAccountVO = BankAccountVO(),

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
    val cardLimit: String = "",
) : Parcelable
