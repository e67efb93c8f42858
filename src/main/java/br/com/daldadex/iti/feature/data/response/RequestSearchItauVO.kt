/*
 * Search answer: Gson reads its JSON "data" array into items.
 */
package br.com.daldadex.iti.feature.data.response

import com.google.gson.annotations.SerializedName

class RequestSearchItauVO(
    @SerializedName("data") val items: List<SearchItemVO> = listOf()
) : RequestFaqResponse()
