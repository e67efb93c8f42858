/*
 * Gson model of the withdrawal possibilities response, which PossibilitiesMapper converts to
 * PossibilitiesBO. Unlike balance, the limits, both lists and the taxes have no defaults.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

data class PossibilitiesDTO(
        @SerializedName("balance")
        val balance: Double = 0.00,

        @SerializedName("limits")
        val limits: LimitsDTO,

        @SerializedName("banknotesAvailable")
        val banknotesAvailable: List<Int>,

        @SerializedName("possibleMultipleValues")
        val possibleMultipleValues: List<Int>,

        @SerializedName("taxes")
        val taxes: WithdrawalTaxes
)
