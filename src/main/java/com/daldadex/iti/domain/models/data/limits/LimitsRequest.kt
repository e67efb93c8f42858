/*
 * Request body for a limits query; sourceHolder defaults to a new SourceHolderDTO, and the other
 * fields stay null, which Gson omits by default.
 */
package com.daldadex.iti.domain.models.data.limits

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.domain.models.data.SourceHolderDTO

data class LimitsRequest(
        @SerializedName("source_holder") val sourceHolder: SourceHolderDTO = SourceHolderDTO(),
        @SerializedName("recharge_type") val rechargeType: String? = null,
        @SerializedName("person_id") val personId: String? = null)
