package br.com.daldadex.iti.feature.domain.model

/** The user's data groups offered for sharing. */
data class UserInfo(
    val id: Int,
    val name: String,
    val items: List<DomainData>
)
