package com.daldadex.iti.common.domain.onboard.usecase.occupation

import com.daldadex.iti.common.domain.onboard.OnboardRepository
import com.daldadex.iti.common.domain.onboard.model.occupation.CnaeResponse
import com.daldadex.iti.core.domain.UseCase
import io.reactivex.Single
import javax.inject.Inject

/** Fetches the CNAE (company activity) list the company picks its activity from. */
class FetchCNAEListUseCase @Inject constructor(private val repository: OnboardRepository) : UseCase<CnaeResponse, Unit?> {

    override fun execute(params: Unit?): Single<CnaeResponse> = repository.getCnaeList()
}
