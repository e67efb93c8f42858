/*
 * Requests the virtual card data and a toggle list from the credit card repository and emits both
 * together as one pair, subscribing on the io scheduler and delivering the pair on the Android
 * main thread.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.virtualcards

import br.com.daldadex.iti.creditcard.common.toggle.remote.ToggleResponse

import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.features.creditcard.data.model.VirtualTypeCardResponse
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import kotlin.Pair

class GetVirtualCards @Inject constructor(
    private val repository: CreditCardRepository
) : UseCase<Pair<VirtualTypeCardResponse, List<ToggleResponse>>, GetVirtualCards.Params?> {
    /**
     * Zip emits only after both singles succeed, and an error from either ends the result with
     * that error. A null params or null ids is passed to getToggles as null.
     */
    override fun execute(params: Params?): Single<Pair<VirtualTypeCardResponse, List<ToggleResponse>>> =
        Single.zip(
            repository.getVirtualCards(),
            repository.getToggles(params?.ids),
            BiFunction<VirtualTypeCardResponse, List<ToggleResponse>, Pair<VirtualTypeCardResponse, List<ToggleResponse>>> { res1, res2 ->
                combine(res1, res2)
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    private fun combine(
        virtualCards: VirtualTypeCardResponse,
        toggles: List<ToggleResponse>
    ) = virtualCards to toggles

    data class Params(val ids: List<String>?)
}
