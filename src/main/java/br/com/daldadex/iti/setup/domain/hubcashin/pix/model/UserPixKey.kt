package br.com.daldadex.iti.setup.domain.hubcashin.pix.model

import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.PixKeyStatusEnum
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.PixKeyTypeEnum
import com.google.gson.annotations.SerializedName

/** One pix key of the user: its value, type and registration status. */
data class UserPixKey(
    @SerializedName("key") val keyValue: String = "",
    @SerializedName("keyType") val keyType: PixKeyTypeEnum? = null,
    @SerializedName("status") val status: PixKeyStatusEnum? = null
)
