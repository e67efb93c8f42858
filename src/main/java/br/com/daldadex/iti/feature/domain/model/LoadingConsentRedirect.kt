package br.com.daldadex.iti.feature.domain.model

/** The renewal redirect is loading; shows the institution's cached logo, if any. */
data class LoadingConsentRedirect(val logoData: LogoData?) : RenewConsentState()
