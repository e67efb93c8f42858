package itau.com.avimessenger.socket.model

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.feature.message.model.InputState

/**
 * One step of a scripted answer; steps chain through next.
 */
data class Next(
    @SerializedName("event") val event: String = "",
    @SerializedName("from") val from: String? = "",
    @SerializedName("to") val to: String? = "",
    @SerializedName("type") val type: String? = "",
    @SerializedName("text") val text: String? = "",
    @SerializedName("displayText") val displayText: String? = "",
    @SerializedName("value") val value: String = "",
    @SerializedName("type_avi") val typeAvi: String = "",
    @SerializedName("data") val data: Any? = null,
    @SerializedName("inputState") val inputState: InputState? = null,
    @SerializedName("next") val next: Next? = null
)
