/*
 * Private properties are reached only through Gson. JSON keys "begin_Date"/"end_Date" differ from
 * the property names.
 */
package com.daldadex.iti.common.domain.timeline

import com.google.gson.annotations.SerializedName

data class TimelineExtractRequest(
    @SerializedName("email") private val email: String,
    @SerializedName("begin_Date") private val beginDate: String,
    @SerializedName("end_Date") private val endDate: String
)
