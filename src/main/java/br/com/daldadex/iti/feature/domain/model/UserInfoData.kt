package br.com.daldadex.iti.feature.domain.model

/** One item of a data group, with the permissions that sharing it grants. */
data class UserInfoData(
    val id: Int,
    val name: String,
    var active: Boolean,
    val permissions: List<String>
)
