/*
 * Fetches the FAQ list through the use case and publishes each stage as a StateResponse on a
 * LiveData that the loading screen observes. Each call to loadFaqList starts a new coroutine that
 * first emits a loading state. It then emits either the response's data list on a Right result or
 * the Failure on a Left result.
 */
package br.com.daldadex.iti.reinsertion.ui.faq.loading

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.reinsertion.domain.StateLoading
import br.com.daldadex.iti.reinsertion.domain.StateResponse
import br.com.daldadex.iti.reinsertion.domain.error.Failure
import br.com.daldadex.iti.reinsertion.domain.model.response.FaqListData
import br.com.daldadex.iti.reinsertion.domain.model.response.FaqResponse
import br.com.daldadex.iti.reinsertion.domain.usecase.GetListFaqUseCase
import br.com.daldadex.iti.reinsertion.util.extensions.postFailure
import br.com.daldadex.iti.reinsertion.util.extensions.postSuccess
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either
import kotlinx.coroutines.launch

class FaqListViewModel(
    private val useCase: GetListFaqUseCase
) : BaseViewModel() {

    private val faqState = MutableLiveData<StateResponse<List<FaqListData>>>()

    fun getFaqState(): LiveData<StateResponse<List<FaqListData>>> = faqState

    fun loadFaqList() {
        viewModelScope.launch {
            postLoading()
            when (val result = useCase.execute()) {
                is Either.Right -> postResponse(result.value)
                is Either.Left -> postFailure(result.value)
            }
        }
    }

    private fun postLoading() {
        // The state is assigned directly through value, so this must run on the main thread.
        // Coroutines in viewModelScope start on the main dispatcher, so the loading state is set
        // before execute is called.
        faqState.value = StateLoading()
    }

    private fun postResponse(response: FaqResponse) {
        faqState.postSuccess(response.data)
    }

    private fun postFailure(failure: Failure) {
        faqState.postFailure(failure)
    }
}
