package br.com.daldadex.iti.feature.domain.model

/** One group of the user's data (its code, name and icon) with the items in it. */
data class DomainData(
    val id: Int,
    val name: String,
    val icon: String,
    var isChecked: Boolean,
    val items: List<UserInfoData>
) {
    /** The group as the screens name it in tracking. */
    val key: String get() = name

    val userInfoDataList: List<UserInfoData> get() = items
}
