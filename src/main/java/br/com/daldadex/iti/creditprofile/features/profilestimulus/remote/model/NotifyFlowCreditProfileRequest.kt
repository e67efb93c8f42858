/*
 * Gson body of a notify-flow call: the event type, the step, and a nested DataNotifyFlow payload
 * under "data".
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class NotifyFlowCreditProfileRequest(
    @SerializedName("type") val type: String,
    @SerializedName("step") val step: String,
    @SerializedName("data") val data: DataNotifyFlow
)
