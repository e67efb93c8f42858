/*
 * Keeps the debits whose contractId exactly equals the given id, in their original order.
 */
package br.com.daldadex.iti.reinsertion.domain.map

import br.com.daldadex.iti.reinsertion.domain.model.response.Debit

fun List<Debit>.filterByContractId(contractId: String) =
    filter { it.contractId == contractId }
