/*
 * Exposes card, person and advantage data as cold Flows of domain objects, drawn from three
 * injected remote APIs. Each network method wraps one API call in a flow builder and moves it onto
 * Dispatchers.IO with flowOn, so no request runs until a collector subscribes, and every new
 * collection repeats the request. MultipleApi and PersonApi results are read through their data
 * field and mapped with extension mappers, while CharonApi responses are unwrapped with
 * bodyOrThrow first. Advantage items are built locally, and no state is shared between calls
 * beyond the injected APIs.
 */
package br.com.daldadex.iti.multiplecard.data.repository

import br.com.daldadex.iti.multiplecard.data.dto.AdvantageItemDTO
import br.com.daldadex.iti.multiplecard.data.dto.request.ValidatePasswordRequest
import br.com.daldadex.iti.multiplecard.data.dto.request.cardsuccess.CardSuccessRequest
import br.com.daldadex.iti.multiplecard.data.mapper.toReissueReasonBO
import br.com.daldadex.iti.multiplecard.data.mapper.card.toCardBO
import br.com.daldadex.iti.multiplecard.data.mapper.cardsuccess.toCardSuccessBO
import br.com.daldadex.iti.multiplecard.data.mapper.createcard.toCreateCardBO
import br.com.daldadex.iti.multiplecard.data.mapper.createcard.toSimulateCreateCardRequest
import br.com.daldadex.iti.multiplecard.data.mapper.minimumbalance.toMinimumBalanceBO
import br.com.daldadex.iti.multiplecard.data.mapper.person.toAddressRequest
import br.com.daldadex.iti.multiplecard.data.mapper.person.toPersonBO
import br.com.daldadex.iti.multiplecard.data.remote.CharonApi
import br.com.daldadex.iti.multiplecard.data.remote.MultipleApi
import br.com.daldadex.iti.multiplecard.data.remote.PersonApi
import br.com.daldadex.iti.multiplecard.data.utils.bodyOrThrow
import br.com.daldadex.iti.multiplecard.domain.entity.CardBO
import br.com.daldadex.iti.multiplecard.domain.entity.CreateCardBO
import br.com.daldadex.iti.multiplecard.domain.entity.SimulateCreateCardBO
import br.com.daldadex.iti.multiplecard.domain.entity.cardsuccess.CardSuccessBO
import br.com.daldadex.iti.multiplecard.domain.entity.minimumbalance.MinimumBalanceBO
import br.com.daldadex.iti.multiplecard.domain.entity.person.AddressBO
import br.com.daldadex.iti.multiplecard.domain.entity.person.PersonBO
import br.com.daldadex.iti.multiplecard.domain.entity.reissuereason.ReissueReasonBO
import br.com.daldadex.iti.multiplecard.domain.enumerator.AdvantageOrigenFlow
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardStatus
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardSuccessType
import br.com.daldadex.iti.multiplecard.domain.enumerator.CardType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

class MultipleCardRepositoryImpl(
    private val multipleApi: MultipleApi,
    private val charonApi: CharonApi,
    private val personApi: PersonApi
) : MultipleCardRepository {

    /**
     * Only SUCCESS_ACTIVITY selects the two delivery-and-unlock items; every other origin falls to
     * the three default items. flowOf emits that single DTO and completes, with no dispatcher
     * switch because nothing blocks.
     */
    override fun getAdvantageItems(originFlow: AdvantageOrigenFlow): Flow<AdvantageItemDTO> {
        return when (originFlow) {
            AdvantageOrigenFlow.SUCCESS_ACTIVITY -> flowOf(successActivityAdvantageItems())
            else -> flowOf(defaultAdvantageItems())
        }
    }

    /**
     * The flow is typed Any, so collectors learn only that the call finished, or receive the
     * exception it threw, since nothing here catches errors.
     */
    override fun createCardDeliveryAddress(address: AddressBO): Flow<Any> = flow {
        emit(multipleApi.createCardDeliveryAddress(address.toAddressRequest()).data)
    }.flowOn(Dispatchers.IO)

    override fun validateCreatedPassword(password: String): Flow<Any> = flow {
        emit(multipleApi.validatePassword(ValidatePasswordRequest(password)).data)
    }.flowOn(Dispatchers.IO)

    override fun simulateCreateCard(createCardBO: SimulateCreateCardBO): Flow<Any> = flow {
        emit(multipleApi.simulateCreateCard(createCardBO.toSimulateCreateCardRequest()).data)
    }.flowOn(Dispatchers.IO)

    /**
     * Unlike the Any-typed calls, the response data is mapped into a CreateCardBO before emission.
     */
    override fun createCard(): Flow<CreateCardBO> = flow {
        emit(multipleApi.createCard().data.toCreateCardBO())
    }.flowOn(Dispatchers.IO)

    /**
     * This and activateCard emit the API result as returned, not its data field as the other
     * MultipleApi calls do.
     */
    override fun simulateActivateCard(cardId: Long): Flow<Any> = flow {
        emit(multipleApi.simulateActivateCard(cardId))
    }.flowOn(Dispatchers.IO)

    override fun activateCard(): Flow<Any> = flow {
        emit(multipleApi.activateCard())
    }.flowOn(Dispatchers.IO)

    override fun getCardSuccessData(cardId: Long, successType: CardSuccessType): Flow<CardSuccessBO> =
        flow {
            // The numeric id is sent as its decimal string, so cardId 42 becomes "42".
            val request = CardSuccessRequest((cardId).toString(), successType)
            val response = charonApi.cardSuccess(request)
            // The body is unwrapped with bodyOrThrow instead of a data field, and only then
            // mapped.
            emit(response.bodyOrThrow().toCardSuccessBO())
        }.flowOn(Dispatchers.IO)

    override fun getMinimumBalanceData(): Flow<MinimumBalanceBO> = flow {
        val response = charonApi.minimumBalance()
        emit(response.bodyOrThrow().toMinimumBalanceBO())
    }.flowOn(Dispatchers.IO)

    override fun getReissueReasons(): Flow<List<ReissueReasonBO>> = flow {
        // Mapping runs inside the flow on the IO dispatcher and keeps the response order; an empty
        // response emits an empty list rather than nothing.
        val reasonsBO = multipleApi.getReissueReasons().data.map { it.toReissueReasonBO() }
        emit(reasonsBO)
    }.flowOn(Dispatchers.IO)

    override fun getPerson(): Flow<PersonBO> = flow {
        emit(personApi.getPerson().data.toPersonBO())
    }.flowOn(Dispatchers.IO)

    /**
     * The request asks for RECURRING and PLASTIC cards in the NORMAL, CREATED, WARNING or BLOCKED
     * statuses only, and the whole mapped list is emitted once.
     */
    override fun getCards(): Flow<List<CardBO>> = flow {
        val cards = multipleApi.getCards(
            types = arrayOf(CardType.RECURRING, CardType.PLASTIC),
            status = arrayOf(
                CardStatus.NORMAL,
                CardStatus.CREATED,
                CardStatus.WARNING,
                CardStatus.BLOCKED
            )
        ).data.map {
            it.toCardBO()
        }
        emit(cards)
    }.flowOn(Dispatchers.IO)

    /**
     * A new DTO with these three fixed entries is built each time the default branch of
     * getAdvantageItems runs.
     */
    private fun defaultAdvantageItems() = AdvantageItemDTO(
        listOf(
            AdvantageItemDTO.Advantage("ids_card", "No annual fee", "The card costs nothing to keep"),
            AdvantageItemDTO.Advantage("ids_wallet", "Debit on your balance", "Purchases are paid from your account"),
            AdvantageItemDTO.Advantage("ids_world", "Accepted everywhere", "Use it in shops and online")
        )
    )

    /**
     * Holds two entries instead of three; emitted only for the SUCCESS_ACTIVITY origin.
     */
    private fun successActivityAdvantageItems() = AdvantageItemDTO(
        listOf(
            AdvantageItemDTO.Advantage("ids_truck", "Delivery tracking", "Follow the card on its way to you"),
            AdvantageItemDTO.Advantage("ids_lock", "Unlock in the app", "Unlock the card when it arrives")
        )
    )
}
