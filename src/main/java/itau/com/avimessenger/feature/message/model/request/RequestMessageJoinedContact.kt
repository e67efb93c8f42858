/*
 * Gson request body for a message tied to a joined contact, mapping camelCase properties to
 * snake_case JSON keys.
 */
package itau.com.avimessenger.feature.message.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to an empty string, so an omitted argument is sent as "" while an
 * explicit null is dropped under Gson's default settings; data accepts any object.
 */
data class RequestMessageJoinedContact(
    @SerializedName("tenant_id")
    val tenantId: String? = "",
    @SerializedName("type")
    val type: String? = "",
    @SerializedName("from")
    val from: String? = "",
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("to")
    val to: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("data")
    val data: Any? = "",
    @SerializedName("client_ctrl")
    val clientCtrl: String? ="",
    @SerializedName("msg_id")
    val msgId: String? = ""
)
