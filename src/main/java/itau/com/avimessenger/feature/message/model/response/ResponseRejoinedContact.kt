/*
 * Gson model of a rejoined-contact payload: the JSON keys event, contact_id, title, subtitle and
 * items map onto these fields, and a key left out keeps its default.
 */
package itau.com.avimessenger.feature.message.model.response

import com.google.gson.annotations.SerializedName

data class ResponseRejoinedContact(
    @SerializedName("event") val event: String? = "",
    @SerializedName("contact_id") val contactId: String = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("subtitle") val subtitle: String? = "",
    @SerializedName("items") val items: List<ResponseItemRejoinedContact> = listOf()
)
