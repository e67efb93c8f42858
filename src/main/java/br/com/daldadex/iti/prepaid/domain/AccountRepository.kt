package br.com.daldadex.iti.prepaid.domain

import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import br.com.daldadex.iti.prepaid.domain.model.business.account.BalanceBO

import kotlinx.coroutines.flow.Flow

interface AccountRepository {
    fun getBalance(accountDto: AccountHolderBO): Flow<BalanceBO>
    fun getAccountHolder(accountId: String): Flow<AccountHolderBO>
}
