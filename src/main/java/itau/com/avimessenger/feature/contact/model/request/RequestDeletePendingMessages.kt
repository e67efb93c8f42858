/*
 * Carries tenant, contact and hash ids, which Gson serializes under snake_case JSON keys.
 */
package itau.com.avimessenger.feature.contact.model.request

import com.google.gson.annotations.SerializedName

data class RequestDeletePendingMessages(

    @SerializedName("tenant_id")
    val tenantId: String,

    @SerializedName("contact_id")
    val contactId: String,

    @SerializedName("hash_id")
    val hashId: String
)
