/*
 * Wraps one MultipleApi.getCards query in a cold flow whose request and emission run on
 * Dispatchers.IO.
 */
package br.com.daldadex.iti.multiplecard.data.repository

import br.com.daldadex.iti.multiplecard.data.mapper.card.toCardBO
import br.com.daldadex.iti.multiplecard.data.remote.MultipleApi
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class RechargeLinkTransportRepositoryImpl(
    private val multipleApi: MultipleApi
) : RechargeLinkTransportRepository {

    /**
     * Each collection repeats the request; an HttpException or network error reaches the
     * collector, since nothing here catches it.
     */
    override fun getPhysicalCard(): Flow<CardBO?> = flow {
        val cards = multipleApi.getCards(
            types = arrayOf(CardType.PLASTIC),
            status = arrayOf(CardStatus.NORMAL, CardStatus.CREATED, CardStatus.WARNING, CardStatus.BLOCKED)
        ).data
        // An empty list emits null; with several matches, only the first, in server order, is
        // mapped to CardBO.
        emit(cards.firstOrNull()?.toCardBO())
    }.flowOn(Dispatchers.IO)
}
