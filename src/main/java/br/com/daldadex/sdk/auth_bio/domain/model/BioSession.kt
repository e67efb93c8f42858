/*
 * Domain form of a biometry session; it holds only the token.
 */
package br.com.daldadex.sdk.auth_bio.domain.model

data class BioSession(val token: String)
