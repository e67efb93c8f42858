/*
 * Holds one bank account record read from JSON with Gson, each property bound to its JSON key by
 * @SerializedName. Only the bank name, bank number, branch, account number and check digit are
 * public; every other field is private and stays reachable only through the generated equals,
 * hashCode, toString and copy.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * build the object through it, so a key absent from the JSON keeps its default, such as an empty
 * string or zero.
 */
data class AccountInfoBankAccountDTO(

    @SerializedName("type")
    private val type: String? = null,

    @SerializedName("name")
    private val name: String? = null,

    @SerializedName("nickname")
    private val nickname: String? = null,

    @SerializedName("bank_name")
    val bankName: String = "",

    @SerializedName("account_type")
    private val accountType: String? = null,

    @SerializedName("program_id")
    private val programId: Int = 0,

    @SerializedName("status")
    private val status: String = "",

    @SerializedName("id")
    private val id: Int? = null,

    @SerializedName("bank")
    val bankNumber: String = "",

    @SerializedName("branch")
    val agency: String = "",

    @SerializedName("account_number")
    val accountNumber: String = "",

    @SerializedName("check_digit")
    val accountDigit: String = "",

    @SerializedName("interoperability")
    private val interoperability: String? = null,

    @SerializedName("active")
    private val active: Boolean? = null,

    @SerializedName("current_balance")
    private val currentBalance: Double? = null,

    @SerializedName("account_id")
    private val accountId: Int? = null,

    @SerializedName("phone_country_code")
    private val phoneCountryCode: String? = null,

    @SerializedName("phone_area_code")
    private val phoneAreaCode: String? = null,

    @SerializedName("phone_number")
    private val phoneNumber: String? = null,

    @SerializedName("creation_date")
    private val creationDate: String? = null,

    @SerializedName("last_update")
    private val lastUpdate: String? = null,

    @SerializedName("id_beneficiary")
    private val idBeneficiary: String? = null
)
