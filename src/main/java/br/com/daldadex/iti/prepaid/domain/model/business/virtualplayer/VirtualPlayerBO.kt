package br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer

/** A partner (wallet or app) the virtual card can be added to; iconKey names its drawable. */
data class VirtualPlayerBO(
    val playerId: String,
    val playerName: String,
    val iconKey: String,
    val title: String,
    val description: String,
    val buttonLabel: String
)
