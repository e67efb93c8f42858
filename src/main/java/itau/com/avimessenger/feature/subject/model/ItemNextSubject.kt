/*
 * Models one subject item as JSON data, with the event, sender, type, text, optional payload and
 * input state named by SerializedName keys.
 */
package itau.com.avimessenger.feature.subject.model

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.feature.message.model.InputState

data class ItemNextSubject(
    val id: Long = 0,
    val subjectId: String,
    @SerializedName("event") val event: String,
    @SerializedName("from") val from: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("data") val data: DataSubject? = null,
    @SerializedName("contact_id") val contactId: String = "",
    @SerializedName("inputState") val inputState : InputState?
)
