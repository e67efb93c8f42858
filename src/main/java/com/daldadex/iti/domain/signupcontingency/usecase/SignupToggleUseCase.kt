/*
 * Reads the signup contingency toggle straight from SignupContingencyRepository with no mapping,
 * so callers read isEnabled from the response themselves.
 */
package com.daldadex.iti.domain.signupcontingency.usecase

import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyToggleResponse
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository
import io.reactivex.Single

/** Whether the signup contingency flow is on. */
class SignupToggleUseCase(private val repository: SignupContingencyRepository) {
    fun execute(): Single<SignupContingencyToggleResponse> = repository.getToggle()
}
