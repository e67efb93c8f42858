package br.com.daldadex.iti.notificationcenter.feature.domain.entity

/**
 * A notification of the notification center: its texts, its date (server timestamp), its icon
 * and where it leads; [interaction] is what the user last did with it, none while unread.
 */
data class DataItem(
    val title: String,
    val subtitle: String,
    val date: String,
    val icon: String,
    val info: Info,
    var interaction: String? = null
) {

    fun recordInteraction(interaction: String) {
        this.interaction = interaction
    }

    data class Info(val id: String, val route: String)
}
