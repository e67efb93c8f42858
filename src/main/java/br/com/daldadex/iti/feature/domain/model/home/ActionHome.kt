package br.com.daldadex.iti.feature.domain.model.home

/** Which screen the loan home answer opens. */
enum class ActionHome {
    HOME,
    PROPOSAL,
    OPF_OFFER,
    OPF_NO_OFFER
}
