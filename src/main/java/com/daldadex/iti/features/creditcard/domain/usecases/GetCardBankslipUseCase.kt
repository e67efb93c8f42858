package com.daldadex.iti.features.creditcard.domain.usecases

import com.daldadex.iti.features.creditcard.data.model.CardBankslipResponse
import com.daldadex.iti.features.creditcard.data.requests.CardBankslipRequest
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Issues the bank slip that pays [cost] of the invoice. The card position and payment type only
 * tell the screens apart; the bank slip is issued for the amount.
 */
class GetCardBankslipUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    operator fun invoke(cardPosition: Int, cost: Double, type: String): Single<CardBankslipResponse> =
        creditCardRepository.payInvoiceBankslip(CardBankslipRequest(cost))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
