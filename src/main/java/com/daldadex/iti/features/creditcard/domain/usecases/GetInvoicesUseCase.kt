/*
 * Loads the card's statements and converts them with InvoiceMapper into invoice business objects.
 */
package com.daldadex.iti.features.creditcard.domain.usecases

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceBO
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceMapper.map
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/** The card's invoices, in the order the server lists them. */
class GetInvoicesUseCase @Inject constructor(
    private val creditCardRepository: CreditCardRepository
) {

    /**
     * map comes before observeOn, so the conversion runs off the main thread, on the thread the
     * repository emits on; an exception thrown inside it reaches the subscriber as an error.
     */
    fun execute(): Single<List<InvoiceBO>> =
        creditCardRepository.getStatements()
            .map { it.map() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
