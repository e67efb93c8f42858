/*
 * Request body carrying the new PIN, which Gson serializes under the key "pin".
 */
package br.com.daldadex.iti.creditcard.features.reissue.remote.model

import com.google.gson.annotations.SerializedName

data class ReissuePasswordRequest(
    @SerializedName("pin")
    val password: String
)
