/*
 * Immutable theme settings: three colour strings plus a rebranding flag that defaults to false.
 */
package br.com.daldadex.sdk.auth_bio.builder

data class BioThemeParams(
    val primaryColor: String,
    val iconColor: String,
    val buttonColor: String,
    val isPersonRebranding: Boolean = false
)
