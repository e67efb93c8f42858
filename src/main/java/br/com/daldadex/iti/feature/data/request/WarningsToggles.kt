/*
 * One toggle entry, which Gson writes as a name and an enabled flag.
 */
package br.com.daldadex.iti.feature.data.request

import com.google.gson.annotations.SerializedName

data class WarningsToggles(
        @SerializedName("name")
        private val name: String,
        @SerializedName("enabled")
        private val enabled: Boolean
)
