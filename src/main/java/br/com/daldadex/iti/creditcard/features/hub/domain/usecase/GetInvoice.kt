package br.com.daldadex.iti.creditcard.features.hub.domain.usecase

import br.com.daldadex.iti.creditcard.features.hub.domain.model.Invoice
import br.com.daldadex.iti.creditcard.features.hub.data.mapper.AutomaticDebitStates

/** Loads one section of the hub through the repository call it is given. */
class GetInvoice(private val load: suspend () -> Pair<Invoice, AutomaticDebitStates>) {
    suspend operator fun invoke(): Pair<Invoice, AutomaticDebitStates> = load()
}
