package br.com.daldadex.iti.mgm.domain.invitefriends.entity

/** What the invite-friends screen shows: its header, the rows of how it works and the invite button. */
data class ConfigMgmBO(
    val header: TitleMgmBO,
    val infoList: List<SecundaryContentBO>,
    val button: TitleMgmBO
)

data class TitleMgmBO(val title: String)

/** One row of the list: its text and its IDS icon glyph. */
data class SecundaryContentBO(val text: String, val icon: String)
