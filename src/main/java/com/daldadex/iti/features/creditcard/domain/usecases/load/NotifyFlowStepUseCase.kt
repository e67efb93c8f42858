/*
 * Passes the caller's Params to CreditCardRepository.notifyFlowStep, requesting on io and
 * delivering on the main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.load

import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import com.google.gson.annotations.SerializedName
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** Tells the server which step ([Params.point]) of which flow the customer reached. */
class NotifyFlowStepUseCase @Inject constructor(
    private val repository: CreditCardRepository
) {

    /**
     * The result is typed Any, so it gives callers no typed fields.
     */
    fun execute(params: Params): Single<Any> =
        repository.notifyFlowStep(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    data class Params(
        @SerializedName("flow") val flow: String,
        @SerializedName("point") val point: String
    )
}
