/*
 * Search payload whose single field Gson writes under termoBuscado.
 */
package br.com.daldadex.iti.feature.data.request

import com.google.gson.annotations.SerializedName

data class RequestSearchItauDTO (
    @SerializedName("termoBuscado")
    val textSearch: String
)
