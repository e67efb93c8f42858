/*
 * Gson model of one subject from the server; unlike Subject, it also carries an optional chain of
 * next steps.
 */
package itau.com.avimessenger.feature.subject.model.response

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.socket.model.Next

data class ResponseSubject(
    @SerializedName("id") val id: String = "",
    @SerializedName("event") val event: String? = "",
    @SerializedName("priority") val priority: Int? = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("icon") val icon: String? = "",
    @SerializedName("disable") val disable: Boolean = false,
    @SerializedName("next") val next: Next? = null
)
