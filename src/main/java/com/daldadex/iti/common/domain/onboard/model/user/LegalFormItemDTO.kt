package com.daldadex.iti.common.domain.onboard.model.user

import com.google.gson.annotations.SerializedName

/** A company's legal form: its code and the name the list shows. */
data class LegalFormItemDTO(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("name")
    val name: String = ""
)
