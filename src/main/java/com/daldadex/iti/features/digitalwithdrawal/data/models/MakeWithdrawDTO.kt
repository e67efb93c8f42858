/*
 * Gson request body for a withdrawal. Its private fields are read only by serialization, and
 * Gson's default configuration omits null values.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

data class MakeWithdrawDTO(
    @SerializedName("tecbanQRCode")
    private val tecbanQRCode: String?,

    @SerializedName("withdrawalAmount")
    private val withdrawalAmount: Double?,

    @SerializedName("accountId")
    private val accountId: Int?
)
