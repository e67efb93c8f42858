/*
 * Holds paging data from JSON; only lastItem is public, while size and totalItems stay private to
 * this class.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.paging

import com.google.gson.annotations.SerializedName

data class Paging(
        @SerializedName("lastItem")
        val lastItem: String? = null,
        @SerializedName("size")
        private val size: Int? = null,
        @SerializedName("totalItems")
        private val totalItems: Int? = null
)
