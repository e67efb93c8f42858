/*
 * Declares account lookups that return Flows; fetchBalance takes an AccountHolderBO, the same type
 * that fetchAccountHolder emits for a document number.
 */
package br.com.daldadex.iti.prepaid.domain

import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import br.com.daldadex.iti.prepaid.domain.model.business.account.BalanceBO

import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    fun fetchAccountHolder(documentNumber: String): Flow<AccountHolderBO>
    fun fetchBalance(accountHolderBO: AccountHolderBO): Flow<BalanceBO>
}
