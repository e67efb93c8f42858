/*
 * Fetches credit card toggles from the credit card repository, either by ids or with no filter,
 * subscribing on the io scheduler and emitting on the Android main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The credit card's toggles of [Params.ids] (all of them when called without ids). */
class GetTogglesUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * params.ids reaches getToggles unchanged, null included.
     */
    fun execute(params: Params): Single<List<ToggleResponse>> =
        creditCardRepository.getToggles(params.ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Shortcut for execute(Params(null)), the call without ids.
     */
    operator fun invoke(): Single<List<ToggleResponse>> = execute(Params(null))

    data class Params(val ids: List<String>?)
}
