/*
 * Gson model whose channel property reads and writes the JSON key Canal.
 */
package itau.com.avimessenger.feature.contact.model

import com.google.gson.annotations.SerializedName

data class Info(
    @SerializedName("Canal") val channel: String = ""
)
