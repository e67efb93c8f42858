package br.com.daldadex.iti.feature.domain.model

sealed class ManagementConsentState
