/*
 * Maps the upper-case rating keys DISLIKE, LIKE and LOVE_IT to properties, each a nullable list of
 * option strings.
 */
package br.com.daldadex.iti.collateral.data.dto.response.feedback

import com.google.gson.annotations.SerializedName

data class FeedbackOptions(
    @SerializedName("DISLIKE")
    val dislike: List<String>?,
    @SerializedName("LIKE")
    val like: List<String>?,
    @SerializedName("LOVE_IT")
    val loveIt: List<String>?
)
