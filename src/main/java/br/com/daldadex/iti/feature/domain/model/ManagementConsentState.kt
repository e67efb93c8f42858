package br.com.daldadex.iti.feature.domain.model

/** The state of the consent management screens. */
sealed class ManagementConsentState
