/*
 * Holds a cancellation's id and status as plain strings read from JSON.
 */
package br.com.daldadex.iti.contratacao.data.dto.response

import com.google.gson.annotations.SerializedName

data class CurrentCancellation(
    @SerializedName("id")
    var id: String? = null,

    @SerializedName("status")
    var status: String? = null
)
