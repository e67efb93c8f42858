/*
 * Domain form of a capture answer, with the same fields as BioRegisterCapturedResponse.
 */
package br.com.daldadex.sdk.auth_bio.domain.model

data class BioRegisterCaptured(
    val captured: Boolean,
    val approvedMatch: Boolean,
    val newAttempt: Boolean,
    val scanBlob: String?,
    val wasProcessed: Boolean,
    val errorMessage: String?
)
