/*
 * Gson eligibility-check body; renegotiationType is an enum, so Gson writes its constant name, and
 * OVERDUE is the only one.
 */
package br.com.daldadex.iti.feature.data.model.request

import br.com.daldadex.iti.feature.data.model.enum_.RenegotiationType

import com.google.gson.annotations.SerializedName

data class PostOverdueEligibilityRequest(
    @SerializedName("contractId") val contractId: Long,
    @SerializedName("renegotiationType") val renegotiationType: RenegotiationType
)
