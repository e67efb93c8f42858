package com.daldadex.iti.common.domain.onboard.usecase.email

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import io.reactivex.Single
import javax.inject.Inject

/** Asks the server whether an e-mail is free for the document of a person ("F") or company ("J"). */
class ValidateEmailUseCase @Inject constructor(private val repository: OnboardRepository) {

    fun validate(params: Params): Single<AWSEmailResponse> =
        repository.validateEmail(params.email, params.document, params.personType)

    data class Params(val email: String, val document: String, val personType: String)
}
