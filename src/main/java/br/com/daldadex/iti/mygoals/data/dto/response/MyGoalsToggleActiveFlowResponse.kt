/*
 * Holds five screen toggles of the goal flow as Gson fills them from JSON. Each one starts as
 * false, so a missing key reads as off. equals compares all five flags, and hashCode folds them in
 * declaration order.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import com.google.gson.annotations.SerializedName

class MyGoalsToggleActiveFlowResponse {

    @SerializedName("screen_cashin")
    var screenCashIn: Boolean = false
    @SerializedName("screen_cashin_after_creation")
    var screenCashInAfterCreation: Boolean = false
    @SerializedName("screen_date_target")
    var screenDateTarget: Boolean = false
    @SerializedName("screen_scheduler")
    var screenScheduler: Boolean = false
    @SerializedName("screen_target_value")
    var screenTargetValue: Boolean = false

    /**
     * Two instances are equal exactly when all five flags match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyGoalsToggleActiveFlowResponse) return false

        if (screenCashIn != other.screenCashIn) return false
        if (screenCashInAfterCreation != other.screenCashInAfterCreation) return false
        if (screenDateTarget != other.screenDateTarget) return false
        if (screenScheduler != other.screenScheduler) return false
        if (screenTargetValue != other.screenTargetValue) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds 1 or 0. With only screenCashIn true the result is
        // 31^4 = 923521, and with all five true it is 954305.
        var result = if (screenCashIn) 1 else 0
        result = 31 * result + (if (screenCashInAfterCreation) 1 else 0)
        result = 31 * result + (if (screenDateTarget) 1 else 0)
        result = 31 * result + (if (screenScheduler) 1 else 0)
        result = 31 * result + (if (screenTargetValue) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MyGoalsToggleActiveFlowResponse(screenCashIn=$screenCashIn, " +
                "screenCashInAfterCreation=$screenCashInAfterCreation, " +
                "screenDateTarget=$screenDateTarget, " +
                "screenScheduler=$screenScheduler, " +
                "screenTargetValue=$screenTargetValue)"
    }
}
