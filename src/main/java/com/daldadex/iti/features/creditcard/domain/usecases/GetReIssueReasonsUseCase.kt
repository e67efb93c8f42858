package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.ReissueReasonResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The reasons a new physical card can be asked for, for the flow it is asked from. */
class GetReIssueReasonsUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    fun getReasons(flowOrigin: String): Single<ReissueReasonResponse> =
        creditCardRepository.getReissueReasons(flowOrigin)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
