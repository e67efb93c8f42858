/*
 * Gson request body in which @SerializedName maps each property to a JSON key spelled exactly like
 * the property name.
 */
package itau.com.avimessenger.feature.message.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property has a non-null type, so all nine keys are written whenever an instance is
 * serialized.
 */
data class RequestDataTransfer(
    @SerializedName("contacts")
    val contacts: Boolean,
    @SerializedName("hash_id")
    val hash_id: String,
    @SerializedName("tenant_id")
    val tenant_id: String,
    @SerializedName("nickname")
    val nickname: String,
    @SerializedName("user_type")
    val user_type: String,
    @SerializedName("bkl_session")
    val bkl_session: String,
    @SerializedName("e_emissor")
    val e_emissor: String,
    @SerializedName("info")
    val info: Canal,
    @SerializedName("info_transfer")
    val info_transfer: Data
)
