/*
 * Maps the card's statements into InvoiceBO items with InvoiceMapper.map and pairs the list with
 * the response's AutomaticDebitDetails.
 */
package com.daldadex.iti.features.creditcard.domain.usecases.invoices

import br.com.daldadex.iti.creditcard.common.invoicesupport.AutomaticDebitDetails
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceBO
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceMapper.map
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The card's invoices with the automatic debit's details; when the answer has none, the automatic
 * debit is off.
 */
class GetInvoiceList @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * A null automaticDebitDetails is replaced by a default whose Boolean arguments are all false,
     * so the pair's second value is never null; the mapping runs on io and the pair arrives on the
     * main thread.
     */
    operator fun invoke(): Single<Pair<List<InvoiceBO>, AutomaticDebitDetails>> =
        creditCardRepository.getStatements()
            .map { response ->
                response.map() to (response.automaticDebitDetails ?: AutomaticDebitDetails(false, "", false, false))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
