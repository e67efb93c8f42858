/*
 * Lists prepaid cards for the session's customer id after fetching the client.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardBO
import io.reactivex.Single

/** The signed-in customer's prepaid cards, once the client's session is known. */
class PrepaidListCardsUseCase(
    private val repository: PrepaidRepository,
    private val getClientUseCase: GetClientUseCase
) {
    /**
     * The client's value is unused; the flatMap only defers reading SessionUtil.customerId until
     * the client call emits. A null id is passed as an empty string.
     */
    fun execute(): Single<List<PrepaidCardBO>> =
        getClientUseCase.execute().flatMap { repository.getCardsByDocument(SessionUtil.customerId.orEmpty()) }
}
