package br.com.daldadex.iti.feature.domain.model

/** The redirect to an institution is loading; shows the institution's cached logo, if any. */
data class LoadingInstitution(val logoData: LogoData?) : ValidationRedirectState()
