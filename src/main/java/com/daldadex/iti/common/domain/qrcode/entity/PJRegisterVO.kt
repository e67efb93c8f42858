/*
 * Register entry with an optional description and a nested store.
 */
package com.daldadex.iti.common.domain.qrcode.entity

import com.google.gson.annotations.SerializedName

/**
 * A missing "store" key keeps an empty PJStoreVO.
 */
data class PJRegisterVO(
        @SerializedName("description")
        val description: String? = null,
        @SerializedName("store")
        val store: PJStoreVO = PJStoreVO()
)
