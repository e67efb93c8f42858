package com.daldadex.iti.common.domain.onboard.usecase.email

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.email.AWSEmailResponse
import io.reactivex.Single
import javax.inject.Inject

/** Asks the cloud (AWS) service whether an e-mail is free for a document. */
class ValidateEmailViaAWSUseCase @Inject constructor(private val repository: OnboardRepository) {

    fun validateViaAws(params: Params): Single<AWSEmailResponse> =
        repository.validateEmailViaAws(params.email, params.document)

    data class Params(val email: String, val document: String)
}
