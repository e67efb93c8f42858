/*
 * Carries the nullable flow_type string from a JSON response.
 */
package com.daldadex.iti.domain.models.data.limits

import com.google.gson.annotations.SerializedName

data class FLowTypeResponse(@SerializedName("flow_type") var flowType: String? = null)
