package br.com.daldadex.iti.pix.keys.api.model.response.dictroot

/** A message the server asks the key list to show once, with up to two actions. */
data class Notification(
    val id: String,
    val title: String,
    val description: String,
    val primaryAction: Action? = null,
    val secondaryAction: Action? = null
) {
    /** An action button: its label and the link it opens (a deep link or a key action link). */
    data class Action(
        val label: String,
        val deepLink: String? = null
    )
}
