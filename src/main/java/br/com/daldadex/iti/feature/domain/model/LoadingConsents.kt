package br.com.daldadex.iti.feature.domain.model

/** The consents are being synced and loaded. */
object LoadingConsents : ManagementConsentState()
