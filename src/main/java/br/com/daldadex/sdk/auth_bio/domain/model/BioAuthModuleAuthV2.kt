/*
 * Domain result of a V2 authentication: a nullable authentication id and a newAttempt flag.
 */
package br.com.daldadex.sdk.auth_bio.domain.model

data class BioAuthModuleAuthV2(val authenticationId: String?, val newAttempt: Boolean)
