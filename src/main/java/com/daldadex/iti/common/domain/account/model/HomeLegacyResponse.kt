/*
 * Holds one account record as Gson reads it from JSON, with each property bound to a snake_case
 * key by its SerializedName. Every constructor parameter has a default, so absent keys keep these
 * defaults: empty strings, a zero balance, a card limit of 3 and the LEGACY home status. Only name
 * is nullable.
 */
package com.daldadex.iti.common.domain.account.model

import com.google.gson.annotations.SerializedName

/**
 * The private message and errorId cannot be read by callers, yet they still count in the generated
 * equals, hashCode and toString.
 */
data class HomeLegacyResponse(
    @SerializedName("name")
    val name: String? = null,

    @SerializedName("account_number")
    val accountNumber: String = "",

    @SerializedName("account_type")
    val accountType: String = "",

    @SerializedName("document_number")
    val documentNumber: String = "",

    @SerializedName("id_cliente")
    val clientId: String = "",

    @SerializedName("interoperability")
    val interoperability: String = "",

    @SerializedName("branch")
    val branch: String = "",

    @SerializedName("bank")
    val bank: String = "",

    @SerializedName("check_digit")
    val checkDigit: String = "",

    @SerializedName("entity_type")
    val entityType: String = "",

    @SerializedName("account_id")
    val accountId: String = "",

    @SerializedName("current_balance")
    val currentBalance: Double = 0.0,

    @SerializedName("status")
    val accountStatus: String = "",

    @SerializedName("card_limit")
    val cardLimit: Int = 3,

    @SerializedName("home_status")
    val homeStatus: HomeStatus = HomeStatus.LEGACY,

    @SerializedName("message")
    private val message: String = "",

    @SerializedName("error_id")
    private val errorId: String = "",
)
