package br.com.daldadex.iti.migration.domain.vo

/** The contract's information card: its illustration and its lines (icon and text). */
data class InformationVO(
    val icon: String,
    val items: List<Item>
) {
    data class Item(
        val icon: String?,
        val description: String
    )
}
