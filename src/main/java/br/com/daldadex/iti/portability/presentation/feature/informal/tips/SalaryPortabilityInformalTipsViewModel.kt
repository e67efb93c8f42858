/*
 * Exposes the informal-tips screen state as a StateFlow that starts as Idle and takes each state
 * the tips use case emits. Calling getTips collects that flow in viewModelScope, and any upstream
 * exception becomes a GenericError carrying the mapped failure. findTipPair does not touch that
 * state: it pairs the given tips value's screen tag with the button tag of the tip whose title
 * matches the list item.
 */
package br.com.daldadex.iti.portability.presentation.feature.informal.tips

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.portability.data.source.remote.toSalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityInformalTipsUseCase
import br.com.daldadex.iti.portability.domain.vo.informal.InformalTipsVO
import br.com.daldadex.iti.portability.presentation.feature.informal.tips.state.InformalTipUiState
import com.daldadex.ids.components.data.vo.IdsTemplateInfoListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class SalaryPortabilityInformalTipsViewModel(
    private val tipsUseCase: SalaryPortabilityInformalTipsUseCase
) : ViewModel() {

    private val _uiState = MutableStateFlow<InformalTipUiState>(InformalTipUiState.Idle)
    val uiState: StateFlow<InformalTipUiState>
        get() = _uiState

    fun getTips() {
        viewModelScope.launch {
            tipsUseCase
                .getTips()
                .catch { _uiState.value = InformalTipUiState.GenericError(it.toSalaryPortabilityFailure()) }
                .collect { _uiState.value = it }
        }
    }

    // Throws NoSuchElementException when no tip matches the given item.
    fun findTipPair(
        idsTemplateInfoListItem: IdsTemplateInfoListItem,
        iti: InformalTipsVO?
    ): Pair<String, String>? {
        // Returns null when iti or its tips list is null, or when the matched tip's button or tag
        // is null.
        return iti?.tipsList
            ?.first { it.title == idsTemplateInfoListItem.title }
            ?.button
            ?.getTag()
            ?.let { iti.getScreenTag() to it }
    }
}
