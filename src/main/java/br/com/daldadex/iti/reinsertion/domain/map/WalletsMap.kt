/*
 * Filters wallets by the contract id on their debits, and wraps each wallet with its fund's name
 * and code as a WalletInfoVO, in the original order.
 */
package br.com.daldadex.iti.reinsertion.domain.map

import br.com.daldadex.iti.reinsertion.domain.model.response.Fund
import br.com.daldadex.iti.reinsertion.domain.model.response.Wallet
import br.com.daldadex.iti.reinsertion.domain.model.vo.WalletInfoVO

import com.elrerix.core.extensions.isNotNullOrEmpty

/**
 * When debits is null the safe call yields null, so isNotNullOrEmpty tests either null or the
 * filtered debit list.
 */
fun List<Wallet>.filterByContractId(contractId: String) =
    filter { it.debits?.filterByContractId(contractId).isNotNullOrEmpty() }

//Adds Fund attributes onto a Wallet
fun List<Wallet>.toWalletInfos(fund: Fund) = fold(arrayListOf<WalletInfoVO>()) { acc, wallet ->
    acc.add(
        WalletInfoVO(fund.name, fund.code, wallet)
    )
    acc
}
