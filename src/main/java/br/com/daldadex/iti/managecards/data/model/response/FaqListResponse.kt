/*
 * Wraps the FAQ topics; a body without "topics" decodes to an empty list.
 */
package br.com.daldadex.iti.managecards.data.model.response

import br.com.daldadex.iti.managecards.data.model.FaqTopicDTO
import com.google.gson.annotations.SerializedName

data class FaqListResponse(
    @SerializedName("topics")
    val topics: List<FaqTopicDTO> = emptyList()
)
