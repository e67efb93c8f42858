/*
 * Returns the list of company legal forms straight from the repository, with no filtering or
 * mapping.
 */
package com.daldadex.iti.common.domain.onboard.usecase.user

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.user.LegalFormResponse
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Fetches the legal forms (naturezas juridicas) a company can have. */
class FetchLegalFormListUseCase @Inject constructor(private val repository: OnboardRepository) : UseCase<LegalFormResponse, Unit?> {

    /**
     * params is never read, so null is accepted.
     */
    override fun execute(params: Unit?): Single<LegalFormResponse> = repository.getLegalFormList()
}
