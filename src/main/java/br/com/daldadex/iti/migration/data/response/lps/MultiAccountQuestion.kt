/*
 * Gson-mapped multi-account question whose nullable title, icon and description are read from
 * same-named JSON keys.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class MultiAccountQuestion(
    @SerializedName("title") val title: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("description") val description: String?,
)
