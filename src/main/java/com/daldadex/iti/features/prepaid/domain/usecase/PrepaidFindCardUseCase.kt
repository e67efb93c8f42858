/*
 * Loads a card's detail for the session's customer id after fetching the client.
 */
package com.daldadex.iti.features.prepaid.domain.usecase

import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.account.usecases.GetClientUseCase
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardDetailBO
import io.reactivex.Single

/** The signed-in customer's prepaid card details, once the client's session is known. */
class PrepaidFindCardUseCase(
    private val repository: PrepaidRepository,
    private val getClientUseCase: GetClientUseCase
) {
    /**
     * The client value is ignored; it only delays reading SessionUtil.customerId until that call
     * emits. A null id is sent as an empty string.
     */
    fun execute(): Single<PrepaidCardDetailBO?> =
        getClientUseCase.execute().flatMap { repository.getCardDetail(SessionUtil.customerId.orEmpty()) }
}
