package br.com.daldadex.iti.feature.domain.repository.session

/** Whether the current consent flow was started from a consent renewal. */
interface SessionRenewConsent {
    var isFromRenewConsent: Boolean
}
