/*
 * Gson body that sends the given mutable list of toggles under toggles.
 */
package br.com.daldadex.iti.feature.data.request

import com.google.gson.annotations.SerializedName

data class WarningsRequest(
        @SerializedName("toggles")
        private val toggles: MutableList<WarningsToggles>
)
