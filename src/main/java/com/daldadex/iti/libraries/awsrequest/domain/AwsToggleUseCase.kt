package com.daldadex.iti.libraries.awsrequest.domain

import com.daldadex.iti.libraries.awsrequest.data.AwsRequestRepository
import com.daldadex.iti.libraries.awsrequest.data.model.ToggleResponse
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Reads one toggle from the AWS toggle service. The request runs on the io scheduler, so callers
 * subscribe from the main thread and post the answer.
 */
class AwsToggleUseCase(private val repository: AwsRequestRepository) {

    fun execute(toggle: String): Single<ToggleResponse> =
        repository.getToggle(toggle).subscribeOn(Schedulers.io())
}
