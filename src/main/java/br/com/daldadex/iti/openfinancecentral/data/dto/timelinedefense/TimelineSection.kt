/*
 * Groups TimelineEvent items under a section name; the JSON key events maps to timelineEvents, and
 * both fields are null when absent.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense

import com.google.gson.annotations.SerializedName

data class TimelineSection(
    @SerializedName("sectionName")
    val sectionName: String? = null,
    @SerializedName("events")
    val timelineEvents: List<TimelineEvent>? = null
)
