/*
 * Holds the optional name and title of an insight's button; either may be absent.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class ButtonInsight(
    @SerializedName("name") private val name: String?,
    @SerializedName("title") private val title: String?
)
