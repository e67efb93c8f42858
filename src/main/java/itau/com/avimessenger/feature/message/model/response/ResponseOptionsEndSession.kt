/*
 * Holds an option offered when a session ends: a label plus a next step typed by the socket
 * model's Next.
 */
package itau.com.avimessenger.feature.message.model.response

import com.google.gson.annotations.SerializedName
import itau.com.avimessenger.socket.model.Next

data class ResponseOptionsEndSession(

    @SerializedName("label")
    val label: String = "",

    @SerializedName("next")
    val next: Next
)
