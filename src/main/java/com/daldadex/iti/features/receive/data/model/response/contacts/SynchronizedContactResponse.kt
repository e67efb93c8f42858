/*
 * Gson model of one contact, the element type of ReceiveContactsResponse's lists, holding a name
 * plus nested phone and holder info that default to empty instances.
 */
package com.daldadex.iti.features.receive.data.model.response.contacts

import com.google.gson.annotations.SerializedName

data class SynchronizedContactResponse(
    @SerializedName("name") val name: String = "",
    @SerializedName("phone") val phone: PhoneResponse = PhoneResponse(),
    @SerializedName("holder_info") val holderInfo: HolderInfoDataResponse = HolderInfoDataResponse(),
)
