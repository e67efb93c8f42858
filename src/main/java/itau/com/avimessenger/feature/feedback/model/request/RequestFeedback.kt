/*
 * Holds a feedback request payload as flat string fields, with each property's JSON key fixed by
 * its Gson @SerializedName annotation.
 */
package itau.com.avimessenger.feature.feedback.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a non-null String. The JSON keys mix styles such as EventName and hash_id, so
 * renaming a property keeps its JSON key, while editing an annotation changes it.
 */
data class RequestFeedback(
    @SerializedName("autoNavigation") val autoNavigation: String,
    @SerializedName("displayText") val displayText: String,
    @SerializedName("EventName") val eventName: String,
    @SerializedName("hash_id") val hash_id: String,
    @SerializedName("comentario") val comentario: String,
    @SerializedName("to") val to: String,
    @SerializedName("type") val type: String,
    @SerializedName("nota") val nota: String,
    @SerializedName("tags") val tags: String,
    @SerializedName("contact_id") val contactId: String,
    @SerializedName("tenant_id") val tenantId: String,
    @SerializedName("client_ctrl") val clientCtrl: String,
    @SerializedName("nickname") val nickname: String,
    @SerializedName("tipoFeedback") val tipoFeedback: String,
    @SerializedName("statusFeedback") val statusFeedback: String
)
