package br.com.daldadex.sdk.auth_bio.builder

/** The settings a host app hands to [BioFaceClient]. */
data class BioFaceParams(
    val themeParams: BioThemeParams? = null
)
