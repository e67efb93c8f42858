/*
 * Each fetch hands a repository Single to load, which drives one LiveData through a loading state
 * and then success or error.
 */
package br.com.daldadex.it.model.usecases

import androidx.lifecycle.MutableLiveData
import br.com.daldadex.it.model.domain.benefit.BenefitsResponse
import br.com.daldadex.it.model.domain.benefit.BenefitsTitleResponse
import br.com.daldadex.it.model.repositories.ApiRepository
import com.daldadex.iti.core.StateLoading
import com.daldadex.iti.core.StateResponse
import com.daldadex.iti.core.emitError
import com.daldadex.iti.core.emitSuccess
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/** Loads the benefits (list, detail and title) into the screen's live data: loading, then the answer or the error. */
class BenefitUseCase(private val repository: ApiRepository) {

    fun fetchBenefits(data: MutableLiveData<StateResponse<BenefitsResponse>>): Disposable =
        load(repository.fetchBenefits(), data)

    /**
     * Reuses load with the detail Single; the list and the detail share the BenefitsResponse state
     * type.
     */
    fun fetchBenefitsDetail(data: MutableLiveData<StateResponse<BenefitsResponse>>): Disposable =
        load(repository.fetchBenefitsDetail(), data)

    fun fetchBenefitsTitle(data: MutableLiveData<StateResponse<BenefitsTitleResponse>>): Disposable =
        load(repository.fetchBenefitsTitle(), data)

    /**
     * doOnSubscribe sets StateLoading through setValue on the subscribing thread before any result
     * arrives, so callers must subscribe on the main thread. The returned Disposable cancels
     * delivery of the result.
     */
    private fun <T> load(source: Single<T>, data: MutableLiveData<StateResponse<T>>): Disposable =
        source.doOnSubscribe { data.value = StateLoading() }
            .subscribe({ data.emitSuccess(it) }, { data.emitError(it) })
}
