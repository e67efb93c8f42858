/*
 * Wraps the password setup response as the success value that PasswordSetupRepository returns.
 */
package com.daldadex.iti.features.creditcard.data.repository

import com.daldadex.iti.features.creditcard.data.model.PasswordSetupResponse

sealed class PasswordSetupSuccess {
    data class SetupSuccess(val response: PasswordSetupResponse) : PasswordSetupSuccess()
}
