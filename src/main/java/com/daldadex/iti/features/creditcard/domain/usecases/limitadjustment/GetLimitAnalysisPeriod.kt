package com.daldadex.iti.features.creditcard.domain.usecases.limitadjustment

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Single
import javax.inject.Inject

/** When the customer last asked for a limit analysis (0 when never). */
class GetLimitAnalysisPeriod @Inject constructor(
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Single<Long> =
        creditCardLocalRepository.getLimitAnalysisRequestTime()
}
