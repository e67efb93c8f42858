/*
 * Loads the content response for an origin by first resolving the account holder, then asking the
 * repository using that holder's account id. The cached holder is tried first. A failed cache read
 * is wrapped as a Result failure, so the chain falls back to a remote fetch keyed by the current
 * user's document. Each step is chained with flatMap, so an error at any step ends the Single with
 * that error.
 */
package com.elrerix.mgm.domain.usecase

import com.daldadex.iti.common.domain.account.model.AccountHolder
import com.daldadex.iti.common.domain.account.model.AccountHolderRequest
import com.daldadex.iti.common.domain.account.repository.AccountCharonRepository
import com.daldadex.iti.core.domain.UseCase
import com.daldadex.iti.data.session.SessionUtil
import com.elrerix.mgm.data.model.MgmRequestParams
import com.elrerix.mgm.data.model.MgmResponse
import com.elrerix.mgm.data.model.OriginType
import com.elrerix.mgm.domain.repository.MgmRepository

import io.reactivex.Single

import javax.inject.Inject

class GetMgmContentUseCase @Inject constructor(
    private val repository: MgmRepository,
    private val accountRespository: AccountCharonRepository
) : UseCase<MgmResponse, Any> {

    override fun execute(param: Any): Single<MgmResponse> {
        // The generic param must be an OriginType; any other type makes this cast throw.
        return loadMgmContent(param as OriginType)
    }

    fun loadMgmContent(params: OriginType): Single<MgmResponse> {
        return getSavedAccountHolder()
            .flatMap {
                getAccountHolder(it)
            }.flatMap {
              // The request pairs the resolved holder's account id with the caller's origin.
              repository.fetchMgmContent(MgmRequestParams(it.accountId, params))
            }
    }

    // Uses the saved holder when available, otherwise requests it for the current session
    private fun getAccountHolder(accountHolderResult: Result<AccountHolder>): Single<AccountHolder> {
        return accountHolderResult
            .getOrNull()
            ?.let { Single.just(it) }
            ?: accountRespository.fetchAccountHolder(AccountHolderRequest(SessionUtil.currentUser().document.orEmpty()))
    }

    private fun getSavedAccountHolder(): Single<Result<AccountHolder>> {
        // The cache read runs as soon as this method is called, not on subscribe, because
        // Single.just takes an already evaluated value.
        return Single.just(
            try {
                Result.success(accountRespository.getCachedAccountHolder())
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
