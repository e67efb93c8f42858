/*
 * Holds one JSON payload that Gson fills in, mapping its snake_case keys to properties, with the
 * "items" array read into a list of ResponseItemContact.
 */
package itau.com.avimessenger.feature.contact.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor; keys missing from the
 * JSON keep false, "" or an empty list.
 */
data class ResponseJoined(
    @SerializedName("authenticated")
    val authenticated: Boolean = false,
    @SerializedName("hash_id")
    val hashId: String = "",
    @SerializedName("tenant_id")
    val tenantId: String = "",
    @SerializedName("socket_id")
    val socketId: String = "",
    @SerializedName("cpf")
    val cpf: String = "",
    @SerializedName("ip")
    val ip: String = "",
    @SerializedName("action")
    val action: String = "",
    @SerializedName("event")
    val event: String = "",
    @SerializedName("from")
    val from: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("subtitle")
    val subtitle: String = "",
    @SerializedName("items")
    val responseItemContacts: List<ResponseItemContact> = listOf(),
)
