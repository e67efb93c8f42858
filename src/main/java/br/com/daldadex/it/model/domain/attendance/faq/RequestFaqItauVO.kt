/*
 * Extends RequestFaqResponse with the FAQ entries read from "data", defaulting to empty.
 */
package br.com.daldadex.it.model.domain.attendance.faq

import br.com.daldadex.it.model.domain.attendance.search.RequestFaqResponse
import com.google.gson.annotations.SerializedName

class RequestFaqItauVO(

    @SerializedName("data")
    val items: List<ItemDataFaqVO> = listOf()
) : RequestFaqResponse ()
