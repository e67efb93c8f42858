/*
 * Implements PrepaidRepository over PrepaidApi and local SharedPreferences. Each API method wraps
 * its call in Single.fromCallable. Nothing reaches the network until subscription, each
 * subscription repeats the call, and an exception thrown by the API arrives as onError on whatever
 * scheduler the caller subscribes on. Responses become domain objects through the private toBO
 * extensions or inline mapping, while three preference keys hold local UI flags.
 */
package com.daldadex.iti.features.prepaid.data

import android.content.Context
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardStatus
import br.com.daldadex.iti.prepaid.domain.model.PrepaidCardType
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCardReissueRequest
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCreateCardRequest
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidPasswordValidationRequest
import com.daldadex.iti.features.prepaid.data.models.response.GetReissueResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardDetailResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCreateCardResponse
import com.daldadex.iti.features.prepaid.domain.PrepaidRepository
import com.daldadex.iti.features.prepaid.domain.business.DeliveryAddressBO
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardBO
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardDetailBO
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardPasswordBO
import com.daldadex.iti.features.prepaid.model.domain.CreateCardDTO
import io.reactivex.Single

/**
 * The prepaid card operations over the middleware's PrepaidApi. A change (unlock, delete, reissue,
 * create, password) is simulated with the card's id first and then confirmed by its effect call.
 */
class PrepaidRepositoryImpl(
    private val api: PrepaidApi,
    private val context: Context
) : PrepaidRepository {

    override fun getCard(): Single<PrepaidCardResponse?> = Single.fromCallable { api.reissueCard() }

    /**
     * Shares the toBO mapping with fetchCardDetail; this one asks for a given card id, the other
     * asks without one.
     */
    override fun getCardDetail(cardId: String): Single<PrepaidCardDetailBO?> =
        Single.fromCallable { api.getCard(cardId).toBO() }

    override fun fetchCardDetail(): Single<PrepaidCardDetailBO?> = Single.fromCallable { api.getCardDetail().toBO() }

    override fun getCardsByDocument(document: String): Single<List<PrepaidCardBO>> = Single.fromCallable {
        // Asks for every card type and every status, so only the document narrows the result; each
        // response becomes a PrepaidCardBO.
        api.findCards(document, PrepaidCardType.values(), PrepaidCardStatus.values()).map { it.toBO() }
    }

    override fun getDeliveryAddress(): Single<DeliveryAddressBO> = Single.fromCallable {
        api.getDeliveryAddress().run {
            // Arguments are positional, with the fifth passed as null, so reordering
            // DeliveryAddressBO's parameters would shift values without a compile error wherever
            // the types still match.
            DeliveryAddressBO(address, city, complement, country, null, neighborhood, number, postalCode, state)
        }
    }

    /**
     * The address goes out as given; null fields in PrepaidAddressDTO are not filled in here.
     */
    override fun updateAddress(address: PrepaidAddressDTO): Single<Any> =
        Single.fromCallable { api.createDeliveryAddress(address) }

    override fun cancelCard(id: Long): Single<Any> = Single.fromCallable { api.simulateCancelCard(id) }

    override fun blockCard(id: Long): Single<Any> = Single.fromCallable { api.lockCard(id) }

    /**
     * The id is parsed inside the callable, so a non-numeric id such as "12a" surfaces as a
     * NumberFormatException in onError, not at the call.
     */
    override fun lockCard(cardId: String): Single<Any> = Single.fromCallable { api.lockCard(cardId.toLong()) }

    override fun simulateUnlockCard(id: Long): Single<Any> = Single.fromCallable { api.simulateUnlockCard(id) }

    override fun unlockCard(): Single<Any> = Single.fromCallable { api.unlockCard() }

    override fun deleteCard(id: Long): Single<Any> = Single.fromCallable { api.cancelCard() }

    override fun resetPassword(): Single<Any> = Single.fromCallable { api.activateCard() }

    override fun createCard(card: CreateCardDTO): Single<Any> = Single.fromCallable {
        // The request copies the DTO's type, password, printed name, balance flag and balance, in
        // that order.
        api.simulateCreateCard(
            PrepaidCreateCardRequest(card.type, card.password, card.printedName, card.hasBalance, card.balance)
        )
    }

    override fun getCreateCardResult(): Single<PrepaidCreateCardResponse> = Single.fromCallable { api.createCard() }

    override fun getPassword(): Single<PrepaidCardPasswordBO> = Single.fromCallable {
        // Keeps only sinal and cardId from the PIN response.
        api.getCardPin().let { PrepaidCardPasswordBO(it.sinal, it.cardId) }
    }

    override fun simulateGetPassword(id: Long): Single<Any> = Single.fromCallable { api.simulateGetCardPin(id) }

    override fun setCardPassword(password: String, cardId: Long): Single<Any> =
        Single.fromCallable { api.simulateActivateCard(cardId) }

    override fun validatePassword(password: String): Single<Any> =
        Single.fromCallable { api.validateCardPassword(PrepaidPasswordValidationRequest(password)) }

    override fun getReissue(): Single<GetReissueResponse> = Single.fromCallable { api.getReissueReasons() }

    override fun requestReissue(id: Long, request: PrepaidCardReissueRequest): Single<Any> =
        Single.fromCallable { api.simulateReissueCard(id, request) }

    override fun confirmDelivery(): Single<Any> = Single.fromCallable { api.activateCard() }

    /**
     * Opened on the first flag read or write, not when the repository is built.
     */
    private val preferences by lazy { context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE) }

    override fun isAdvantagesShown(): Boolean = preferences.getBoolean(KEY_ADVANTAGES_SHOWN, false)

    /**
     * Until a value is stored, advantages read as not shown and the balance as visible.
     */
    override fun isBalanceVisible(): Boolean = preferences.getBoolean(KEY_BALANCE_VISIBLE, true)

    override fun setBalanceVisible(visible: Boolean) {
        // apply updates the in-memory value at once and writes to disk in the background, so the
        // next isBalanceVisible already sees the change.
        preferences.edit().putBoolean(KEY_BALANCE_VISIBLE, visible).apply()
    }

    /**
     * Renames response fields to the BO's names, for example expiration to expirationDate and
     * printedName to name.
     */
    private fun PrepaidCardDetailResponse.toBO() = PrepaidCardDetailBO(
        cvv = cvv,
        expirationDate = expiration,
        id = id,
        name = printedName,
        number = number,
        issueAt = issuedAt,
        issued_expired = issued_expired,
        cardType = type,
        cardStatus = status
    )

    /**
     * A null enableUnlock or issuedExpired is read as false.
     */
    private fun PrepaidCardResponse.toBO() = PrepaidCardBO(
        id = id,
        type = type,
        status = status,
        stage = stage,
        enableUnlock = enableUnlock ?: false,
        deliveryPrevision = deliveryPrevision,
        issuedExpired = issuedExpired ?: false
    )

    /**
     * Renaming the file or a key orphans the stored values, and reads fall back to the defaults
     * above.
     */
    private companion object {
        const val PREFERENCES = "features_prepaid"
        const val KEY_ADVANTAGES_SHOWN = "advantages_shown"
        const val KEY_BALANCE_VISIBLE = "balance_visible"
    }
}
