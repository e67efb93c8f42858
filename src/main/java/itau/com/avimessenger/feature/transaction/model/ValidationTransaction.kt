package itau.com.avimessenger.feature.transaction.model

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * A transaction the chat asks the user to confirm (socket event validation_transaction).
 */
data class ValidationTransaction(
    @SerializedName("tenant_id")
    val tenantId: String = "",
    @SerializedName("contact_id")
    val contactId: String = "",
    @SerializedName("hash_id")
    val hashId: String = "",
    @SerializedName("text")
    val text: String = "",
    @SerializedName("transaction")
    val transaction: JsonElement? = null
)
