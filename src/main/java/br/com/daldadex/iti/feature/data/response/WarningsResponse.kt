/*
 * Warning toggles by name, or an empty map when the answer omits them.
 */
package br.com.daldadex.iti.feature.data.response

import com.google.gson.annotations.SerializedName

data class WarningsResponse(
    @SerializedName("toggles") val toggles: Map<String, Boolean> = emptyMap()
)
