/*
 * Holds a joined-contact response that Gson fills from JSON, mapping snake_case keys and the
 * camelCase "typingDisabled" key to fields, with "next" parsed as a nested object.
 */
package itau.com.avimessenger.feature.contact.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key missing from the JSON leaves its field null even though
 * the Kotlin type is non-null.
 */
data class ResponseJoinedContactAVI(
    @SerializedName("hash_id") val hashId : String,
    @SerializedName("contact_id") val contactId : String,
    @SerializedName("tenant_id") val tenantId : String,
    @SerializedName("event") val event: String,
    @SerializedName("typingDisabled") val typingDisabled : Boolean,
    @SerializedName("from") val from: String,
    @SerializedName("next") val next: ResponseJoinedContactNext
)
