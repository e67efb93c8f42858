/*
 * Gson response wrapper in which the JSON key timelineEvents holds the list of sections, stored as
 * timelineSections beside paging; either is null when missing.
 */
package br.com.daldadex.iti.openfinancecentral.data.dto.timelinedefense

import br.com.daldadex.iti.openfinancecentral.data.dto.paging.Paging
import com.google.gson.annotations.SerializedName

data class TimelineDefenseDTO(
    @SerializedName("timelineEvents")
    val timelineSections: List<TimelineSection>? = null,
    @SerializedName("paging")
    val paging: Paging? = null
)
