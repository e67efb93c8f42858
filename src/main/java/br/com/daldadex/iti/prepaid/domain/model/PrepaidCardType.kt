package br.com.daldadex.iti.prepaid.domain.model

/** The kinds of card the hub lists; LOADING and INFO_BANNER are the hub's own placeholder rows. */
enum class PrepaidCardType {
    RECURRING,
    PLASTIC,
    LOADING,
    INFO_BANNER
}
