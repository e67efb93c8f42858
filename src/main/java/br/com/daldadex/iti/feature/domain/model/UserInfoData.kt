package br.com.daldadex.iti.feature.domain.model

/** One item of a data group, with the permissions that sharing it grants. */
data class UserInfoData(
    val id: Int,
    val name: String,
    var active: Boolean,
    val permissions: List<String>
) {
    /** The item as the screens name it in tracking. */
    val key: String get() = name

    /** Chosen for sharing: the same flag as [active]. */
    var isChecked: Boolean
        get() = active
        set(value) {
            active = value
        }
}
