/*
 * Gson paging info: next is nullable, while current stays private to Kotlin callers.
 */
package com.daldadex.iti.features.creditcard.data.model

import com.google.gson.annotations.SerializedName

data class Paging (
        @SerializedName("current")
        private val current: Int,
        @SerializedName("next")
        val next: Int?
)
