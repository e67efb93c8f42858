/*
 * Answer of the tags and subjects calls, with "data" read as items.
 */
package br.com.daldadex.iti.feature.data.response

import com.google.gson.annotations.SerializedName

class RequestTagItauVO(
    @SerializedName("data") val items: List<ItemDataTagVO> = listOf()
) : RequestTagResponse()
