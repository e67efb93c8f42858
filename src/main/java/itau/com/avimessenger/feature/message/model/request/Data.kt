/*
 * Wraps a value of any type so Gson writes it under the key data.
 */
package itau.com.avimessenger.feature.message.model.request

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("data")
    val data: Any
)
