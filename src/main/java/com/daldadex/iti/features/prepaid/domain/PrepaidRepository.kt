/*
 * Declares the prepaid card operations the domain layer depends on: card lookup, delivery address,
 * blocking and unlocking, password, creation and reissue. Each network-style call returns an
 * RxJava Single, which emits one value or an error. Most write operations return Single<Any>, so
 * callers learn only success or failure, not a typed result. The last three members are plain
 * synchronous getters and a setter, not Singles.
 */
package com.daldadex.iti.features.prepaid.domain

import com.daldadex.iti.features.prepaid.data.models.request.PrepaidAddressDTO
import com.daldadex.iti.features.prepaid.data.models.request.PrepaidCardReissueRequest
import com.daldadex.iti.features.prepaid.data.models.response.GetReissueResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCardResponse
import com.daldadex.iti.features.prepaid.data.models.response.PrepaidCreateCardResponse
import com.daldadex.iti.features.prepaid.domain.business.DeliveryAddressBO
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardBO
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardDetailBO
import com.daldadex.iti.features.prepaid.domain.business.PrepaidCardPasswordBO
import com.daldadex.iti.features.prepaid.model.domain.CreateCardDTO
import io.reactivex.Single

interface PrepaidRepository {

    fun getCard(): Single<PrepaidCardResponse?>
    fun getCardDetail(cardId: String): Single<PrepaidCardDetailBO?>
    fun fetchCardDetail(): Single<PrepaidCardDetailBO?>
    fun getCardsByDocument(document: String):  Single<List<PrepaidCardBO>>
    fun getDeliveryAddress(): Single<DeliveryAddressBO>
    fun updateAddress(address: PrepaidAddressDTO): Single<Any>
    fun cancelCard(id: Long): Single<Any>
    fun blockCard(id: Long): Single<Any>
    /**
     * lockCard takes a String card id, while cancelCard, blockCard and deleteCard take a Long id,
     * and unlockCard takes none.
     */
    fun lockCard(cardId: String): Single<Any>
    fun unlockCard(): Single<Any>
    fun deleteCard(id: Long): Single<Any>
    fun resetPassword(): Single<Any>
    fun createCard(card: CreateCardDTO): Single<Any>
    fun getCreateCardResult(): Single<PrepaidCreateCardResponse>
    fun getPassword(): Single<PrepaidCardPasswordBO>
    fun setCardPassword(password: String, cardId: Long): Single<Any>
    fun getReissue(): Single<GetReissueResponse>
    fun requestReissue(id: Long, request: PrepaidCardReissueRequest): Single<Any>
    fun confirmDelivery(): Single<Any>
    fun simulateUnlockCard(id: Long): Single<Any>
    fun simulateGetPassword(id: Long): Single<Any>
    fun validatePassword(password: String): Single<Any>
    /**
     * Synchronous, unlike the calls above, so callers read it without subscribing.
     */
    fun isAdvantagesShown(): Boolean
    fun isBalanceVisible(): Boolean
    fun setBalanceVisible(visible: Boolean)
}
