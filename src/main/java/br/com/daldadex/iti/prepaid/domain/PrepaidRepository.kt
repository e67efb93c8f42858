package br.com.daldadex.iti.prepaid.domain

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCreateCardResponse
import br.com.daldadex.iti.prepaid.domain.model.business.IncentivePlatformsBO
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardDetailBO
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidHubBO
import br.com.daldadex.iti.prepaid.domain.model.business.person.PersonBO
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidCreateCardDTO

import io.reactivex.Single

import kotlinx.coroutines.flow.Flow

interface PrepaidRepository {
    fun hasAccount(): Boolean
    fun getVirtualPlayers(): List<VirtualPlayerBO>
    fun getPersons(): Flow<PersonBO>
    fun reset()
    fun fetchCardData(): Single<Any>
    fun getRemainingAttempts(s: String): Int
    fun requestCardDetails(cardId: Long): Single<Any>
    fun createCard2(dto: PrepaidCreateCardDTO): Single<Any>
    fun getIncentivePlatforms(): List<IncentivePlatformsBO>
    fun observeCardStatus(b: Boolean, cardId: Long): Flow<Any>
    fun activateCard(): Single<Any>
    fun observeCardEvents(): Flow<Any>
    fun getCardDetail(): Single<PrepaidCardDetailBO>
    fun requestBlockCard(number: Long): Single<Any>
    fun setCardPassword(cardPassword: String, cardId: Int)
    fun getCreateCardResponse(): Single<PrepaidCreateCardResponse>
    fun requestCardReissue(cardId: Long): Single<Any>
    fun isCardPending(): Boolean
    fun refreshCardDetail(): Single<PrepaidCardDetailBO>
    fun setNfcEnabled(enabled: Boolean)
    fun requestCardCancel(cardId: Long): Single<Any>
    fun getPrepaidHub(): Single<PrepaidHubBO>
}
