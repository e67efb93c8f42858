/*
 * Serves the physical card's status from the local copy or the server; fetch saves each server
 * answer locally, so a later execute without forceUpdate can read it back.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The physical card's status. [Params.forceUpdate] asks the server again; otherwise the status
 * kept from the last answer is used when there is one.
 */
class GetPhysicalCardStatusUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository,
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    /**
     * The local Single is always built, but with forceUpdate takeUnless turns it into null and
     * fetch is used alone; otherwise fetch is only subscribed if the local read fails.
     */
    fun execute(params: Params): Single<PhysicalCardStatusResponse> =
        (creditCardLocalRepository.getPhysicalCardStatus()
            .takeUnless { params.forceUpdate }
            ?.onErrorResumeNext(fetch())
            ?: fetch())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * flatMap emits the fetched status only after savePhysicalCardStatus completes, so a failed
     * save fails the whole Single.
     */
    private fun fetch(): Single<PhysicalCardStatusResponse> =
        creditCardRepository.getPhysicalCardStatus()
            .flatMap { status -> creditCardLocalRepository.savePhysicalCardStatus(status).toSingleDefault(status) }

    data class Params(val forceUpdate: Boolean)
}
