/*
 * Wraps the session string sent under the JSON key data.
 */
package br.com.daldadex.iti.feature.data.response

import com.google.gson.annotations.SerializedName

data class MessengerSessionVO (
    @SerializedName("data") val vSession: String = ""
    )
