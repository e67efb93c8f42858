/*
 * One error entry as Gson reads it: status is numeric, the rest are text, and any absent key stays
 * null.
 */
package br.com.daldadex.iti.mygoals.data.dto.response

import com.google.gson.annotations.SerializedName

data class GoalErrorResponse(
    @SerializedName("status") val status: Int? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("display") val display: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("button_label") val buttonLabel: String? = null
)
