/*
 * Builds the body that reports a credit profile flow event, which Gson writes under the keys type,
 * step and data. Two requests are equal only when the type, step and data all match.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model

import com.google.gson.annotations.SerializedName

class NotifyFlowCreditProfileRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("step")
    val step: String,
    @SerializedName("data")
    val data: DataNotifyFlow
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotifyFlowCreditProfileRequest) return false

        if (type != other.type) return false
        if (step != other.step) return false
        // This relies on DataNotifyFlow's own equals, and hashCode below uses its hashCode to stay
        // consistent with it.
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + step.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotifyFlowCreditProfileRequest(type=$type, step=$step, data=$data)"
    }


}
