package br.com.daldadex.iti.feature.domain.model

/** The user has no consents to manage. */
object UserHasNoConsent : ManagementConsentState()
