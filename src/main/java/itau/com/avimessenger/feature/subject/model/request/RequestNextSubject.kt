/*
 * A Gson-mapped payload holding a required event string plus optional sender, type, text, subject
 * data and input state.
 */
package itau.com.avimessenger.feature.subject.model.request

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.feature.message.model.InputState
import itau.com.avimessenger.feature.subject.model.DataSubject

data class RequestNextSubject(
    @SerializedName("event")
    var event: String,
    @SerializedName("from")
    var from: String?,
    @SerializedName("type")
    var type: String?,
    @SerializedName("text")
    var textSend: String?,
    @SerializedName("data")
    var data: DataSubject? = null,
    @SerializedName("inputState")
    val inputState: InputState?,
)
