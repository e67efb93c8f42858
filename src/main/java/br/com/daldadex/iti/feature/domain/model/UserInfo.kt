package br.com.daldadex.iti.feature.domain.model

/** The user's data groups offered for sharing. */
data class UserInfo(
    val id: Int,
    val name: String,
    val items: List<DomainData>
) {
    val domainDataList: List<DomainData> get() = items

    /** Handed to the data detail screen with the chosen item. */
    val key: String get() = name
}
