/*
 * Loads account limits through the repository and publishes them into caller-supplied LiveData as
 * loading, success or error states. Both fetch methods build a request from the session's bank
 * account, set loading on subscription, filter responses by the requested limit types and return
 * the Disposable for the caller to cancel. fetchLimits emits each match separately, while
 * fetchLimitList emits the filtered list once.
 */
package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.common.BankAccountMapper
import br.com.daldadex.it.model.domain.common._SourceHolderDTO
import br.com.daldadex.it.model.domain.common.toDestinationHolder
import br.com.daldadex.it.model.domain.limit.LimitsRequest
import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.emitError
import com.daldadex.iti.core.emitSuccess
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.limits.LimitType
import com.daldadex.iti.domain.models.data.limits.LimitsResponse
import io.reactivex.disposables.Disposable
import javax.inject.Singleton

@Singleton
class LimitUseCase constructor(private val repository: ApiRepository) {

    fun fetchLimits(data: MutableLiveData<StateResponse<LimitsResponse>>, vararg types: LimitType): Disposable =
        repository.getLimits(buildRequest())
            .doOnSubscribe { showLoading(data) }
            .subscribe({
                // Matches are emitted one by one in list order; if none match, no success follows
                // the loading state.
                filterLimits(it, *types).forEach {
                    success(data, it)
                }
            }, { error(data, it) }
            )

    fun fetchLimitList(data: MutableLiveData<StateResponse<List<LimitsResponse>>>, vararg types: LimitType): Disposable =
        repository.getLimits(buildRequest())
            .doOnSubscribe { showLoading(data) }
            .subscribe({ limitList ->
                val filteredList = filterLimits(limitList, *types)
                success(data, filteredList)
            }, { error(data, it) })

    private fun <T> showLoading(data: MutableLiveData<StateResponse<T>>) {
        data.apply { value = StateLoading() }
    }

    private fun <T> success(data: MutableLiveData<StateResponse<T>>, result: T) {
        data.apply { emitSuccess(result) }
    }

    private fun <T> error(data: MutableLiveData<StateResponse<T>>, error: Throwable) {
        data.apply { emitError(error) }
    }

    // Keeps only the responses whose rule id matches one of the requested limit types
    private fun filterLimits(list: List<LimitsResponse>, vararg types: LimitType) : List<LimitsResponse> =
        mutableListOf<LimitsResponse>().apply {
            list.forEach { response ->
                run eachResponse@ {
                    types.forEach {
                        if (it.ruleId == response.ruleId) {
                            add(response)
                            // Leaving the inner loop after the first match adds a response once
                            // even if types repeats its rule id, so types A, A and one matching
                            // response give one entry; with no types the result is empty.
                            return@eachResponse
                        }
                    }
                }
            }
        }

    /**
     * The session account is read on every call, so each fetch uses the account current at that
     * moment, mapped to a destination holder and then to the source holder the request wraps.
     */
    private fun buildRequest(): LimitsRequest {
        val account = SessionUtil.currentSession().bankAccount
        val destinationHolder = toDestinationHolder(account)
        val sourceHolderDTO: _SourceHolderDTO = BankAccountMapper.toSourceHolder(destinationHolder)
        return LimitsRequest(sourceHolderDTO)
    }

}
