/*
 * Holds nullable TED and withdrawal amounts (in use, maximum and available) parsed from JSON.
 */
package com.daldadex.iti.domain.models.data.limits

import com.google.gson.annotations.SerializedName

/**
 * Gson matches the SerializedName keys, not the property names, and three of them differ; e.g. the
 * maxAmountTED key fills amountLimitTED.
 */
data class LimitsWithdrawal(

        @SerializedName("amountInUseTED")
        var amountInUseTED: Double? = null,

        @SerializedName("amountInUseWithdrawal")
        var amountInUseWithdrawal: Double? = null,

        @SerializedName("maxAmountTED")
        var amountLimitTED: Double? = null,

        @SerializedName("maxAmountWithdrawal")
        var maxAmountWithdrawal: Double? = null,

        @SerializedName("amountAvailableTED")
        var availableAmountTED: Double? = null,

        @SerializedName("amountAvailableWithdrawal")
        var availableAmountWithdrawal: Double? = null
)
