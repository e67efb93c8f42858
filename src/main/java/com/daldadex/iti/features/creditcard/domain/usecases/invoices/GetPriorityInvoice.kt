package com.daldadex.iti.features.creditcard.domain.usecases.invoices

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceBO
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceMapper.map
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardRepository
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The invoice with the highest priority (the last of them when several share it); its id is kept as
 * the invoice that installments refer to. Completes empty when there is no invoice.
 */
class GetPriorityInvoice @Inject constructor(
    private val creditCardRepository: CreditCardRepository,
    private val creditCardLocalRepository: CreditCardLocalRepository
) {

    fun execute(): Maybe<InvoiceBO> =
        creditCardRepository.getStatements()
            .flatMapMaybe { response ->
                response.map().sortedBy { it.priority }.lastOrNull()
                    ?.let { invoice ->
                        creditCardLocalRepository.saveInstallmentStatementId(invoice.statementId)
                            .andThen(Maybe.just(invoice))
                    }
                    ?: Maybe.empty()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
