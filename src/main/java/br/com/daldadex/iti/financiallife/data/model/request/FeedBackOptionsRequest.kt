/*
 * Gson request body for a feedback option, keyed by id, code, action, category and
 * category_option.
 */
package br.com.daldadex.iti.financiallife.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and categoryOption is written under the snake_case key category_option.
 */
data class FeedBackOptionsRequest(
    @SerializedName("id") val id: String?,
    @SerializedName("code") val code: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("category_option") val categoryOption: String?

)
