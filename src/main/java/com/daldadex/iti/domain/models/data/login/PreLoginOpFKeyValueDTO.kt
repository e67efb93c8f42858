/*
 * One entry of the open_finance list: key is required and value may be null.
 */
package com.daldadex.iti.domain.models.data.login

import com.google.gson.annotations.SerializedName

class PreLoginOpFKeyValueDTO(
    @SerializedName(value = "key") private val key: String,
    @SerializedName(value = "value") private val value: String?
)
