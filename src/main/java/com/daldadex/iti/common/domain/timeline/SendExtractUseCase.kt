/*
 * Sends an extract request through TimelineExtractRepository and exposes it through the generic
 * UseCase interface.
 */
package com.daldadex.iti.common.domain.timeline

import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

class SendExtractUseCase @Inject constructor(
    private val repository: TimelineExtractRepository
) : UseCase<Any, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun execute(params: Any?): Single<Any> {
        // Generic erasure lets Single<Unit> pass as Single<Any>, so subscribers receive Unit.
        return sendExtract(params as TimelineExtractRequest) as Single<Any>
    }

    fun sendExtract(params: TimelineExtractRequest): Single<Unit> {
        return repository.sendExtract(params)
    }

}
