/*
 * Holds an inactive-feedback response read with Gson, with snake_case JSON keys mapped onto
 * camelCase properties.
 */
package itau.com.avimessenger.feature.feedback.model.response

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.feature.feedback.model.InactiveFeedbackOperator

/**
 * The operator property has no SerializedName, so it is read under its own name, and as a var it
 * can be replaced after parsing.
 */
data class ResponseInactiveFeedback(
    @SerializedName("hash_id")
    val hashId: String,
    @SerializedName("tenant_id")
    val tenantId: String,
    @SerializedName("contact_id")
    val contactId: String,
    @SerializedName("to")
    val to: String,
    @SerializedName("type")
    val type: String,
    var operator: InactiveFeedbackOperator
)
