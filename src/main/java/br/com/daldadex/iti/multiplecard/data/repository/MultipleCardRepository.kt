/*
 * Declares the card operations as Flow-returning calls over domain types whose names end in BO,
 * rather than the wire DTOs; getAdvantageItems alone still hands out a DTO.
 */
package br.com.daldadex.iti.multiplecard.data.repository

import br.com.daldadex.iti.multiplecard.data.dto.AdvantageItemDTO
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.entity.CreateCardBO
import br.com.daldadex.iti.multiplecard.domain.entity.SimulateCreateCardBO
import br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess.CardSuccessBO
import br.com.daldadex.iti.multiplecard.domain.entity.minimumbalance.MinimumBalanceBO
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO
import br.com.daldadex.iti.multiplecard.domain.entity.reissuereason.ReissueReasonBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardSuccessType
import kotlinx.coroutines.flow.Flow

interface MultipleCardRepository {
    fun getAdvantageItems(originFlow: AdvantageOrigenFlow): Flow<AdvantageItemDTO>
    /**
     * Takes the domain AddressBO, while MultipleApi.createCardDeliveryAddress takes the wire
     * AddressRequest.
     */
    fun createCardDeliveryAddress(address: AddressBO): Flow<Any>
    fun validateCreatedPassword(password: String): Flow<Any>
    fun simulateCreateCard(createCardBO: SimulateCreateCardBO): Flow<Any>
    fun createCard(): Flow<CreateCardBO>
    fun simulateActivateCard(cardId: Long): Flow<Any>
    fun activateCard(): Flow<Any>
    /**
     * Takes the two values a CardSuccessRequest holds, the card id and the CardSuccessType, with
     * the id a Long here but a String in the request.
     */
    fun getCardSuccessData(cardId: Long, successType: CardSuccessType): Flow<CardSuccessBO>
    fun getMinimumBalanceData(): Flow<MinimumBalanceBO>
    fun getReissueReasons(): Flow<List<ReissueReasonBO>>
    fun getPerson(): Flow<PersonBO>
    /**
     * Takes no filters, unlike MultipleApi.getCards, which needs the card types and statuses to
     * query.
     */
    fun getCards(): Flow<List<CardBO>>
}
