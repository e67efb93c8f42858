/*
 * Classifies a pix statement as a sale or not a sale, and exposes the progress as a StateFlow.
 * classifyPixSale builds a request, runs the use case in viewModelScope and collects the returned
 * flow. updateState maps each emitted Result onto a UI state, so observers see the states in the
 * order the use case emits them.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.selling.classifypixsale

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.request.ClassifySalePixRequest
import br.com.daldadex.iti.mybusinessmanage.domain.sellingdetail.SellingDetailClassifyPixSaleUseCase
import br.com.daldadex.iti.mybusinessmanage.result.Result
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ClassifyPixSaleViewModel(
    private val sellingDetailPixSaleUseCase: SellingDetailClassifyPixSaleUseCase,
) : ViewModel() {

    /**
     * Starts at InitialState so collectors get a value at once; StateFlow skips equal values, so
     * two Loading emissions in a row notify only once.
     */
    private val mutableState = MutableStateFlow<ClassifyPixSaleUiState>(ClassifyPixSaleUiState.InitialState)
    val state: StateFlow<ClassifyPixSaleUiState> = mutableState

    /**
     * Each call launches its own coroutine, so overlapping calls all write to the same state, and
     * the last emission wins.
     */
    fun classifyPixSale(statementId: String, isSale: Boolean) {
        viewModelScope.launch {
            sellingDetailPixSaleUseCase.execute(
                ClassifySalePixRequest(
                    statementId = statementId,
                    isSale = isSale
                )
            ).collect { result ->
                updateState(result)
            }
        }
    }

    private fun updateState(result: Result<*>) {
        mutableState.value = when (result) {
            is Result.Loading -> ClassifyPixSaleUiState.Loading
            is Result.Success -> ClassifyPixSaleUiState.Success
            is Result.Error -> ClassifyPixSaleUiState.Error
        }
    }
}
