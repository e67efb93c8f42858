/*
 * Drives the income screen through LiveData view states. load sets OnLoading at once and later
 * replaces it with the fetched values or an error state. save remembers the state it started from,
 * so a failed post can carry that state's original income and limit back to the screen.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.creditprofile.features.updateincome.domain.PostUpdateIncomeRepository
import br.com.daldadex.iti.creditprofile.features.updateincome.domain.UpdateIncomeRepository
import br.com.daldadex.iti.creditprofile.features.updateincome.model.UpdateIncomeVO
import br.com.daldadex.iti.creditprofile.features.updateincome.remote.model.UpdateIncomePostData
import java.io.IOException
import kotlinx.coroutines.launch

/** The user's monthly income and the credit limit it proposes: loaded, changed and saved. */
class UpdateIncomeViewModel(
    private val repository: UpdateIncomeRepository,
    private val postRepository: PostUpdateIncomeRepository
) : ViewModel() {

    private val _viewState = MutableLiveData<UpdateIncomeViewState>()
    val viewState: LiveData<UpdateIncomeViewState> = _viewState

    fun load() {
        // setValue has to run on the main thread, so load and save must be called there.
        // viewModelScope resumes on the main dispatcher, so the assignments inside the launch are
        // allowed too.
        _viewState.value = UpdateIncomeViewState.OnLoading
        viewModelScope.launch {
            _viewState.value = try {
                val response = repository.fetchUpdateIncome()
                UpdateIncomeViewState.OnSuccessFromBackend(UpdateIncomeVO(response.monthlyIncome, response.proposedCreditLimit))
            } catch (error: IOException) {
                UpdateIncomeViewState.OnNetworkError
            } catch (error: Exception) {
                UpdateIncomeViewState.OnError
            }
        }
    }

    fun save(income: Double, limit: Double) {
        // Before load has set any state, save does nothing at all.
        val previous = _viewState.value ?: return
        // previous is the state in place before this call. It goes into the changing state, and
        // its originalIncome and originalLimit go into the error state below.
        _viewState.value = UpdateIncomeViewState.OnChangingInBackend(income, limit, previous)
        viewModelScope.launch {
            _viewState.value = try {
                // The returned Response is not read. Only an IOException is turned into an error
                // state here; any other exception escapes this try.
                postRepository.postUpdateIncome(UpdateIncomePostData(income, limit))
                UpdateIncomeViewState.AfterSuccessfulChangeInBackend(income, limit)
            } catch (error: IOException) {
                UpdateIncomeViewState.AfterErrorChangeInBackend(
                    income, limit, error, previous.originalIncome, previous.originalLimit
                )
            }
        }
    }
}
