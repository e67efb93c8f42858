/*
 * Gson shape of one contact in a socket reply, with each JSON key mapped by @SerializedName.
 * Because every parameter has a default, Kotlin also creates a no-arg constructor, so absent keys
 * keep those defaults. messagesUnread arrives as a string, and lastMessage stays null when there
 * is no last_message key.
 */
package itau.com.avimessenger.feature.contact.model.response

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.feature.message.model.LastMessage

data class ResponseContact(
    @SerializedName("event") val event: String? = "",
    @SerializedName("contact_id") val contactId: String = "",
    @SerializedName("tenant_id") val tenantId: String? = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("nickname_avi") val nicknameAvi: String = "",
    @SerializedName("messages_unread") val messagesUnread: String? = "",
    @SerializedName("disable") val disable: Boolean = false,
    @SerializedName("last_message") val lastMessage: LastMessage? = null,
    @SerializedName("is_active") val isActive: Boolean = false
)
