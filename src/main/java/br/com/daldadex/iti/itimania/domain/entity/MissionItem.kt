package br.com.daldadex.iti.itimania.domain.entity

/** A mission of the month; its dates read "dd/MM/yyyy". */
data class MissionItem(
    val status: String? = null,
    val objective: String? = null,
    val rewardBody: String? = null,
    private val concludedAt: String? = null,
    private val rewardAt: String? = null
) {
    fun concludedDate(): String? = concludedAt
    fun rewardDate(): String? = rewardAt
}
