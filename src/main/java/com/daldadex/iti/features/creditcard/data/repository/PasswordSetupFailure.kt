/*
 * Lists the ways setting the physical card's password can fail: network or authentication errors,
 * fraud analysis, a backend answer, or an unknown cause.
 */
package com.daldadex.iti.features.creditcard.data.repository

/** Why setting the physical card's password failed. */
sealed class PasswordSetupFailure {
    object Network : PasswordSetupFailure()
    object FraudAnalysis : PasswordSetupFailure()
    object AuthenticationFailed : PasswordSetupFailure()
    object AuthenticationCancelled : PasswordSetupFailure()
    /**
     * Either text from the server may be null.
     */
    data class Backend(val title: String?, val message: String?) : PasswordSetupFailure()
    object Unknown : PasswordSetupFailure()
}
