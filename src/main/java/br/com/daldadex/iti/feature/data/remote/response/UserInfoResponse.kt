package br.com.daldadex.iti.feature.data.remote.response

import br.com.daldadex.iti.feature.domain.model.DraftInfoUser
import com.google.gson.annotations.SerializedName

/** The user's data groups as the consent home's service sends them. */
data class UserInfoResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("items")
    val items: List<DraftInfoUser> = emptyList()
)
