/*
 * Store entry with an optional description and merchant details held as a DestinationHolderDTO.
 */
package com.daldadex.iti.common.domain.qrcode.entity

import com.google.gson.annotations.SerializedName
import com.daldadex.iti.data.models.DestinationHolderDTO

/**
 * The defaults let Gson use the no-argument constructor, so the merchant stays empty when its key
 * is absent.
 */
data class PJStoreVO(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("merchant")
        val merchant: DestinationHolderDTO = DestinationHolderDTO()
)
