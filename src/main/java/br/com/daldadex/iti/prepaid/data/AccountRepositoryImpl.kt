/*
 * Fetches the account holder and the balance through AccountApi, each as a cold Flow that runs its
 * request on the IO dispatcher and emits one mapped business object. A balance request is built
 * from an AccountHolderBO, so callers fetch the holder first. Whatever getBodyOrThrow throws ends
 * the flow with that error instead of an emission.
 */
package br.com.daldadex.iti.prepaid.data

import br.com.daldadex.iti.prepaid.data.dto.request.account.AccountHolderRequest
import br.com.daldadex.iti.prepaid.data.mapper.account.toAccountHolderBO
import br.com.daldadex.iti.prepaid.data.mapper.account.toBalanceBO
import br.com.daldadex.iti.prepaid.data.mapper.account.toBalanceRequest
import br.com.daldadex.iti.prepaid.data.source.api.AccountApi
import br.com.daldadex.iti.prepaid.data.utils.getBodyOrThrow
import br.com.daldadex.iti.prepaid.domain.AccountRepository
import br.com.daldadex.iti.prepaid.domain.model.business.account.AccountHolderBO
import br.com.daldadex.iti.prepaid.domain.model.business.account.BalanceBO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AccountRepositoryImpl(
    private val accountApi: AccountApi,
) : AccountRepository {

    override fun fetchAccountHolder(documentNumber: String): Flow<AccountHolderBO> {
        // Nothing runs until the flow is collected, and each collection sends a new request.
        return flow {
            accountApi.getAccountHolder(
                AccountHolderRequest(documentNumber)
            ).getBodyOrThrow().toAccountHolderBO().run {
                emit(this)
            }
        }.flowOn(Dispatchers.IO)
    }

    override fun fetchBalance(accountHolderBO: AccountHolderBO): Flow<BalanceBO> {
        return flow {
            accountApi.getBalance(accountHolderBO.toBalanceRequest()).getBodyOrThrow().toBalanceBO()
                .run {
                    emit(this)
                }
        }.flowOn(Dispatchers.IO)
    }
}
