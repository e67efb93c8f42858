/*
 * Holds a goal balance and whether an initial deposit is allowed, as Gson fills them from JSON,
 * and compares both by value.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

class MyGoalsBalanceResponse {
    /**
     * This field is lateinit, so equals, hashCode and toString throw
     * UninitializedPropertyAccessException if the JSON had no balance.
     */
    @SerializedName("balance")
    lateinit var balance: BigDecimal

    @SerializedName("enable_initial_deposit")
    var enableInitialDeposit : Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsBalanceResponse) return false

        if (balance != other.balance) return false
        if (enableInitialDeposit != other.enableInitialDeposit) return false

        return true
    }

    override fun hashCode(): Int {
        var result = balance.hashCode()
        // The flag adds 1 when true and 0 when false.
        result = 31 * result + (if (enableInitialDeposit) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MyGoalsBalanceResponse(balance=$balance, enableInitialDeposit=$enableInitialDeposit)"
    }
}
