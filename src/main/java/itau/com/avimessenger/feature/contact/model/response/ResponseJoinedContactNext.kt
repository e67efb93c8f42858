/*
 * Gson shape of a scripted next message: tenant, type, sender, recipient, text and nickname as
 * strings, plus a data field that takes any JSON shape and is null when absent.
 */
package itau.com.avimessenger.feature.contact.model.response

import com.google.gson.annotations.SerializedName

data class ResponseJoinedContactNext(
    @SerializedName("tenant_id") val tenantId: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("from") val from: String = "",
    @SerializedName("text") val text: String = "",
    @SerializedName("to") val to: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("data") val data: Any? = null
)
