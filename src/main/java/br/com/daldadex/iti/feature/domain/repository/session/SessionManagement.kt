package br.com.daldadex.iti.feature.domain.repository.session

/** Session state of the consent management: whether it is enabled. */
interface SessionManagement {
    var enabled: Boolean
}
