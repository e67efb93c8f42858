/*
 * Nested user settings sent inside a balance request, with the review flag on by default.
 */
package br.com.daldadex.iti.prepaid.data.dto.request.account

import com.google.gson.annotations.SerializedName

data class UserConfigRequest(
        @SerializedName("show_review")
        val shouldShowReview: Boolean = true
)
