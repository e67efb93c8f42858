/*
 * Passes the password from Params straight to the repository and returns its Single unchanged,
 * with no local checks.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.features.prepaid.domain.PrepaidRepository

import io.reactivex.Single

class PrepaidValidatePasswordUseCase(
    private val repository: PrepaidRepository
) {
    fun validatePassword(params: Params): Single<Any> =
        repository.validatePassword(params.password)

    class Params(
        val password: String
    )
}
