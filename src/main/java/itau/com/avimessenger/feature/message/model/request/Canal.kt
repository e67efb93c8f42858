/*
 * Wraps one string so Gson writes it under the JSON key canal.
 */
package itau.com.avimessenger.feature.message.model.request

import com.google.gson.annotations.SerializedName

data class Canal(
    @SerializedName("canal")
    val canal: String
)
