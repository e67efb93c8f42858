/*
 * Gson request body that sends contact and tenant identifiers under snake_case JSON keys.
 */
package itau.com.avimessenger.feature.message.model.request

import com.google.gson.annotations.SerializedName

data class RequestStartSessionTransfer(
    @SerializedName("contact_id")
    val contactId: String,
    @SerializedName("tenant_id")
    val tenantId: String
)
