/*
 * Builds the hub's Invoice from the statement list. The installment and agreement options come
 * from feature toggles.
 */
package br.com.daldadex.iti.creditcard.features.hub.data.mapper

import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceMapper.map
import br.com.daldadex.iti.creditcard.common.invoicesupport.InvoiceViewDataMapper
import br.com.daldadex.iti.creditcard.common.invoicesupport.StatementListResponse
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.AgreementDisabled
import br.com.daldadex.iti.creditcard.features.installments.data.mapper.InstallmentDisabled
import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice

/** The hub shows the first (current) statement of the list. */
class InvoiceDataMapper {
    fun map(response: StatementListResponse): Invoice {
        // The toggle provider is read from the global CreditCardFeature on each call, so toggle
        // changes apply to the next load.
        val toggleProvider = CreditCardFeature.toggleProvider
        // first() throws NoSuchElementException when the mapped list is empty, and the
        // repository's getInvoice then fails with it.
        val invoice = response.map().first()
        // A missing STATEMENT_INSTALLMENT or STATEMENT_AGREEMENT toggle falls back to
        // InstallmentDisabled or AgreementDisabled.
        return Invoice(
            totalDueAmount = invoice.totalDueAmount,
            viewData = InvoiceViewDataMapper.map(
                invoice = invoice,
                installmentState = toggleProvider.getToggle("STATEMENT_INSTALLMENT")?.state ?: InstallmentDisabled,
                agreementState = toggleProvider.getToggle("STATEMENT_AGREEMENT")?.state ?: AgreementDisabled
            )
        )
    }
}
