package com.daldadex.iti.domain.signupcontingency.usecase

import com.daldadex.iti.domain.models.data.signupcontingency.SignupContingencyFormLeadResponse
import com.daldadex.iti.domain.signupcontingency.SignupContingencyRepository
import io.reactivex.Single

/** Sends the contact (e-mail, cell phone) left on the signup contingency form. */
class SignupFormLeadUseCase(private val repository: SignupContingencyRepository) {
    fun execute(email: String?, cellPhone: String): Single<SignupContingencyFormLeadResponse> =
        repository.sendFormLead(email, cellPhone)
}
