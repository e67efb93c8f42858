/*
 * Declares the prepaid card data operations using three calling styles. Local flags and counters
 * are plain synchronous getters and setters. Card lookup, creation, deletion and lock changes
 * return RxJava Singles. Person and NFC requests return Flows. Several card operations come in
 * pairs: a simulate or create-simulate form that takes a card id or DTO, and a form that takes no
 * argument.
 */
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
    fun reset()
    fun setNfcEnabled(value: Boolean)
    fun isCardPending(): Boolean
    /**
     * Attempts are counted per card issue date, so a card with a new issue date has its own count.
     */
    fun getRemainingAttempts(cardIssueDate: String): Int
    /**
     * Stores the remaining-attempt count under the given issue date; getRemainingAttempts reads
     * counts by the same key.
     */
    fun setCardPassword(cardIssueDate: String, remaining: Int)
    fun isAdvantagesShown(): Boolean
    fun isBalanceVisible(): Boolean
    fun setBalanceVisible(visible: Boolean)
    /**
     * Tracked per recurrence id, so each recurring incentive is marked shown on its own.
     */
    fun isRecurringIncentiveShown(recurrenceId: String): Boolean
    fun setRecurringIncentiveShown(recurrenceId: String)
    fun getPrepaidCards(): Single<PrepaidHubBO>
    fun simulateFindPrepaidCard(cardId: Long): Single<Any>
    fun findPrepaidCard(): Single<PrepaidCardDetailBO>
    fun createCardSimulate(prepaidCreateCardDTO: PrepaidCreateCardDTO): Single<Any>
    /**
     * Takes no DTO, unlike createCardSimulate, and returns the data-layer response type rather
     * than a business object.
     */
    fun createCard(): Single<PrepaidCreateCardResponse>
    fun fetchDetail(): Single<PrepaidCardDetailBO>
    fun simulateDeleteCard(cardId: Long): Single<Any>
    fun deleteCard(): Single<Any>
    fun temporaryLockCard(cardId: Long): Single<Any>
    fun simulateTemporaryUnlockCard(cardId: Long): Single<Any>
    fun temporaryUnlockCard(): Single<Any>
    /**
     * Returns a list directly, with no Single or Flow wrapper.
     */
    fun getIncentivePlatforms(): List<IncentivePlatformsBO>
    fun getPerson(): Flow<PersonBO>
    /**
     * Sets the NFC state for the card with the given id; the status flag gives the target state.
     */
    fun requestLockUnlockNfc(status: Boolean, id: Long): Flow<Any?>
    fun requestLockNfc(): Flow<Any?>
    /**
     * Like getIncentivePlatforms, this returns its list synchronously.
     */
    fun getVirtualPlayers(): List<VirtualPlayerBO>
}
