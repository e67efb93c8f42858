/*
 * Implements PrepaidRepository by sending each operation to one of three places: flags and
 * counters go straight to PrepaidPreferences, card operations are wrapped by DataUtil.toSingle
 * into RxJava Singles, and person and NFC requests become single-value coroutine Flows run on
 * Dispatchers.IO. Most Single chains add a main-thread delay taken from the companion object.
 * Three of them also map API responses into BO models through the mapper objects. Incentive
 * platforms and virtual players come from local functions rather than the API. The Flows are cold,
 * so each collection sends a new request.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.response.PrepaidCreateCardResponse
import br.com.daldadex.iti.prepaid.data.mapper.PrepaidCardDetailResponseMapper
import br.com.daldadex.iti.prepaid.data.mapper.PrepaidCreateCardMapper
import br.com.daldadex.iti.prepaid.data.mapper.toPrepaidHubBO
import br.com.daldadex.iti.prepaid.data.mapper.toPersonBO
import br.com.daldadex.iti.prepaid.data.source.api.PersonApi
import br.com.daldadex.iti.prepaid.data.source.api.PrepaidApi
import br.com.daldadex.iti.prepaid.data.source.local.PrepaidPreferences
import br.com.daldadex.iti.prepaid.data.source.local.incentiveParticipatingPlatforms
import br.com.daldadex.iti.prepaid.data.source.local.virtualPlayers
import br.com.daldadex.iti.prepaid.domain.PrepaidRepository
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import br.com.daldadex.iti.prepaid.domain.model.business.IncentivePlatformsBO
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidCardDetailBO
import br.com.daldadex.iti.prepaid.domain.model.business.PrepaidHubBO
import br.com.daldadex.iti.prepaid.domain.model.business.person.PersonBO
import br.com.daldadex.iti.prepaid.domain.model.business.virtualplayer.VirtualPlayerBO
import br.com.daldadex.iti.prepaid.domain.model.dto.PrepaidCreateCardDTO
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * prepaidApi is internal, not private, because the function-object classes in this package reach
 * it as repository.prepaidApi.
 */
class PrepaidRepositoryImpl(
    internal val prepaidApi: PrepaidApi,
    private val personApi: PersonApi,
    private val prepaidPreferences: PrepaidPreferences
) : PrepaidRepository {

    override fun hasAccount(): Boolean {
        return prepaidPreferences.hasAccount()
    }

    override fun reset() {
        prepaidPreferences.clear()
    }

    override fun setNfcEnabled(value: Boolean) {
        prepaidPreferences.saveNfcEnabled(value)
    }

    override fun isAdvantagesShown(): Boolean = prepaidPreferences.isAdvantagesShown()

    override fun isBalanceVisible(): Boolean = prepaidPreferences.isBalanceVisible()

    override fun setBalanceVisible(visible: Boolean) {
        prepaidPreferences.saveBalanceVisible(visible)
    }

    override fun isRecurringIncentiveShown(recurrenceId: String): Boolean =
        prepaidPreferences.isRecurringIncentiveShown(recurrenceId)

    override fun setRecurringIncentiveShown(recurrenceId: String) {
        prepaidPreferences.saveRecurringIncentiveShown(recurrenceId)
    }

    override fun isCardPending(): Boolean {
        return prepaidPreferences.isCardPending()
    }

    /**
     * The attempt count is read under the card issue date string, the same key setCardPassword
     * writes it under, so both calls must pass that date in the same format.
     */
    override fun getRemainingAttempts(cardIssueDate: String): Int {
        return prepaidPreferences.getRemainingAttempts(cardIssueDate)
    }

    override fun setCardPassword(cardIssueDate: String, remaining: Int) {
        prepaidPreferences.saveCardPassword(cardIssueDate, remaining)
    }

    /**
     * Only RECURRING and PLASTIC cards in NORMAL, CREATED, WARNING or BLOCKED status are
     * requested, so cards of other types or statuses never reach the hub. As in findPrepaidCard,
     * the delay precedes the map, so toPrepaidHubBO runs on the main thread.
     */
    override fun getPrepaidCards(): Single<PrepaidHubBO> =
        DataUtil.toSingle {
            prepaidApi.getPrepaidCards(
                types = arrayOf(
                    PrepaidCardType.RECURRING,
                    PrepaidCardType.PLASTIC
                ),
                status = arrayOf(
                    PrepaidCardStatus.NORMAL,
                    PrepaidCardStatus.CREATED,
                    PrepaidCardStatus.WARNING,
                    PrepaidCardStatus.BLOCKED
                )
            )
        }.delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { it.toPrepaidHubBO() }

    /**
     * This call and the two delete calls add no delay, so they emit on whatever scheduler
     * DataUtil.toSingle uses.
     */
    override fun simulateFindPrepaidCard(cardId: Long): Single<Any> =
        DataUtil.toSingle { prepaidApi.findCardById(cardId) }

    /**
     * The delay comes before the map here, so the mapper runs on the main thread.
     */
    override fun findPrepaidCard(): Single<PrepaidCardDetailBO> =
        DataUtil.toSingle { prepaidApi.findPrepaidCard() }
            .delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { PrepaidCardDetailResponseMapper.toPrepaidCardDetailBO(it) }


    override fun createCardSimulate(prepaidCreateCardDTO: PrepaidCreateCardDTO): Single<Any> =
        DataUtil.toSingle {
            prepaidApi.createCard(prepaidCardRequest = PrepaidCreateCardMapper.toPrepaidCreateCardRequest(prepaidCreateCardDTO))
        }.delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    /**
     * This Single is delayed by timeout rather than delay, so with isMock() false the response
     * arrives 8000 ms after the upstream emission.
     */
    override fun createCard(): Single<PrepaidCreateCardResponse> = DataUtil.toSingle { prepaidApi.createCardResponse() }
        .delay(timeout, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())


    /**
     * Here the map comes before the delay, so the mapper runs upstream of the main-thread hop and
     * only the finished PrepaidCardDetailBO is moved to it.
     */
    override fun fetchDetail(): Single<PrepaidCardDetailBO> =
        DataUtil.toSingle { prepaidApi.fetchDetail() }
            .map { PrepaidCardDetailResponseMapper.toPrepaidCardDetailBO(it) }
            .delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override fun simulateDeleteCard(cardId: Long): Single<Any> =
        DataUtil.toSingle { prepaidApi.deleteCardById(cardId) }

    override fun deleteCard(): Single<Any> =
        DataUtil.toSingle { prepaidApi.deleteCard() }

    override fun temporaryLockCard(cardId: Long): Single<Any> =
        DataUtil.toSingle { prepaidApi.lockCard(cardId) }
            .delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override fun simulateTemporaryUnlockCard(cardId: Long): Single<Any> =
        DataUtil.toSingle { prepaidApi.unlockCardById(cardId) }
            .delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    override fun temporaryUnlockCard(): Single<Any> =
        DataUtil.toSingle { prepaidApi.unlockCardTemporary() }
            .delay(delay, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())

    /**
     * Served from a local data function, so no network call or Single wrapping is involved.
     */
    override fun getIncentivePlatforms(): List<IncentivePlatformsBO> =
        incentiveParticipatingPlatforms()

    /**
     * Person data is fetched on Dispatchers.IO and converted with toPersonBO from the response's
     * data field; an exception from the API ends the flow with that error for the collector.
     */
    override fun getPerson(): Flow<PersonBO> {
        return kotlinx.coroutines.flow.flow {
            emit(personApi.getPerson().data.toPersonBO())
        }.flowOn(Dispatchers.IO)
    }

    /**
     * status selects the branch: true calls unlockNfc(id), while false calls lockNfc() and ignores
     * id. Either way exactly one value, possibly null, is emitted, with the request made on
     * Dispatchers.IO.
     */
    override fun requestLockUnlockNfc(status: Boolean, id: Long): Flow<Any?> =
        kotlinx.coroutines.flow.flow {
            if (status) {
                emit(prepaidApi.unlockNfc(id))
            } else {
                emit(prepaidApi.lockNfc())
            }
        }.flowOn(Dispatchers.IO)

    /**
     * Emits the single result of prepaidApi.getNfcState, fetched on Dispatchers.IO, each time the
     * flow is collected.
     */
    override fun requestLockNfc(): Flow<Any?> =
        kotlinx.coroutines.flow.flow {
            emit(prepaidApi.getNfcState())
        }.flowOn(Dispatchers.IO)

    override fun getVirtualPlayers(): List<VirtualPlayerBO> =
        virtualPlayers()

    /**
     * isMock() always returns false, so timeout is 8000 ms and delay is 0 ms. Each delay emits on
     * the main thread, where DataUtil delivers, so view models can set their LiveData.
     */
    companion object {
        private val timeout = if (isMock()) 1500L else 8000L

        private val delay = if (isMock()) 1500L else 0L

        private fun isMock() = false

    }

}
