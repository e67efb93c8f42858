/*
 * Domain form of the status answer; it holds only the clientAllowed flag.
 */
package br.com.daldadex.sdk.auth_bio.domain.model

data class BioStatus(val clientAllowed: Boolean)
