package br.com.daldadex.iti.pixhub.data.session

/** The host's session as the hub reads it: the user's type ("PF" or "PJ"), whether it is active, whether the allow list applies. */
data class PixHubSessionParams(
    val sessionType: String,
    val isActive: Boolean,
    val hasValue: Boolean,
)
