/*
 * Lists the FAQ items read from JSON data; the list is empty when the key is absent.
 */
package br.com.daldadex.iti.feature.data.response

import com.google.gson.annotations.SerializedName

class RequestFaqItauVO(
    @SerializedName("data") val items: List<ItemDataFaqVO> = listOf()
) : RequestFaqResponse()
