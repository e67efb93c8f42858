/*
 * Describes a conversation's last message as Gson reads it from JSON, with snake_case keys mapped
 * by SerializedName; every field is nullable and defaults to null.
 */
package itau.com.avimessenger.feature.message.model

import com.google.gson.annotations.SerializedName

data class LastMessage(
    @SerializedName("msg_id") var msgId: String? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("to") var to: String? = null,
    @SerializedName("from") var from: String? = null,
    @SerializedName("status") var status: StatusMessage? = null
)
