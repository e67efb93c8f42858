package br.com.daldadex.iti.mybusiness.data.model

/**
 * A button of a charge's detail screen: its place, look and where it leads.
 */
data class ButtonVO(
    val position: Int = 0,
    val type: Type = Type.PRIMARY,
    val isEnabled: Boolean = false,
    val callToAction: CallToActionVO? = null
) {
    enum class Type {
        PRIMARY, SECONDARY, PRIMARY_LINK, SECONDARY_LINK;

        companion object {
            fun fromValue(value: String?): Type? = values().firstOrNull { it.name.equals(value, ignoreCase = true) }
        }
    }
}
