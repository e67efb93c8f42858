/*
 * Carries the optional flow and product origins of a notification, each serialized under its
 * SerializedName key.
 */
package br.com.daldadex.iti.creditprofile.features.profilestimulus.remote.model

import com.google.gson.annotations.SerializedName

data class DataNotifyFlow(
    @SerializedName("flowOrigin") private val flowOrigin: String?,
    @SerializedName("productOrigin") private val productOrigin: String?
)
