package com.daldadex.iti.features.prepaid.model.domain

/** The card password as the show-password screen prints it: one digit a field. */
data class PrepaidCardPasswordVO(
    val password: String,
    val cardId: Long
)
