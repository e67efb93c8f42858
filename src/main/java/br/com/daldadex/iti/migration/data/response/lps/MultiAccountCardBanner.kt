/*
 * Gson-mapped multi-account card banner with nullable title, description, icon and action, each
 * read from the same-named JSON key.
 */
package br.com.daldadex.iti.migration.data.response.lps

import com.google.gson.annotations.SerializedName

data class MultiAccountCardBanner(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("action")
    val action: String?
)
