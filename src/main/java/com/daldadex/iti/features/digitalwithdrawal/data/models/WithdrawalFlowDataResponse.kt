/*
 * Gson fills taxes and balance from the JSON keys "taxes" and "balance". The setters are private,
 * so only reflection sets them. A missing "taxes" key leaves taxes null, and a missing "balance"
 * key leaves balance at 0.0. equals and hashCode compare both fields.
 */
package com.daldadex.iti.features.digitalwithdrawal.data.models

import com.google.gson.annotations.SerializedName

class WithdrawalFlowDataResponse {
    @SerializedName("taxes") var taxes: WithdrawalTaxes? = null
        private set
    @SerializedName("balance") var balance: Double = 0.0
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawalFlowDataResponse) return false

        // Boxing makes the comparison use Double.equals, which matches balance.hashCode() for NaN
        // and for 0.0 versus -0.0.
        if ((balance as Any) != other.balance) return false
        if (taxes != other.taxes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = 31 * result + (taxes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WithdrawalFlowDataResponse(balance=$balance, taxes=$taxes)"
    }
}
