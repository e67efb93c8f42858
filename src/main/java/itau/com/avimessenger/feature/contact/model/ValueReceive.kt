/*
 * Gson model mapping the JSON keys Canal, Assunto and Segmento to channel, subject and segment,
 * each defaulting to empty.
 */
package itau.com.avimessenger.feature.contact.model

import com.google.gson.annotations.SerializedName

data class ValueReceive(
    @SerializedName("Canal") val channel: String = "",
    @SerializedName("Assunto") val subject: String = "",
    @SerializedName("Segmento") val segment: String = ""
)
