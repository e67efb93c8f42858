/*
 * Submits a salary portability contestation and publishes its progress as a state flow, and builds
 * the benefit icon list for display. A submit call collects the use case's flow inside
 * viewModelScope. The state starts at Idle, becomes Loading when collection starts, and takes each
 * emitted result. An upstream error becomes GenericError.
 */
package br.com.daldadex.iti.portability.presentation.feature.contestation

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.data.source.remote.toSalaryPortabilityFailure
import br.com.daldadex.iti.portability.domain.usecase.SalaryPortabilityContestationUseCase
import br.com.daldadex.iti.portability.presentation.feature.contestation.state.ContestationActionUiState
import com.daldadex.ids.components.extension.resolveIconAttribute
import com.daldadex.ids.components.model.Icon
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SalaryPortabilityContestationViewModel(
    private val contestationUseCase: SalaryPortabilityContestationUseCase
) : ViewModel() {

    private val mutableState = MutableStateFlow<ContestationActionUiState>(ContestationActionUiState.Idle)
    /**
     * Read-only view of mutableState, so only this class can change the state.
     */
    val state: StateFlow<ContestationActionUiState> = mutableState

    fun submitContestationSalaryPortability(requestId: String) {
        // Each call launches its own coroutine without cancelling earlier ones, so overlapping
        // submissions all write to the same state.
        viewModelScope.launch {
            contestationUseCase.submitContestation(requestId)
                .onStart {
                    mutableState.value = ContestationActionUiState.Loading
                }
                .catch { error ->
                    mutableState.value = ContestationActionUiState.GenericError(
                        error.toSalaryPortabilityFailure()
                    )
                }
                .collect { result ->
                    mutableState.value = result
                }
        }
    }

    /**
     * Resolves strings and themed icon attributes through the given context. Only the third icon
     * sets dividerVisible to false.
     */
    fun buildBenefitIcons(context: Context): List<Icon> = listOf(
        Icon(
            label = context.getString(R.string.salary_portability_benefits_first),
            icon = context.resolveIconAttribute(R.attr.ids_icon_salary_base)
        ),
        Icon(
            label = context.getString(R.string.salary_portability_benefits_second),
            icon = context.resolveIconAttribute(R.attr.ids_icon_money_base)
        ),
        Icon(
            label = context.getString(R.string.salary_portability_benefits_third),
            dividerVisible = false,
            icon = context.resolveIconAttribute(R.attr.ids_icon_portability_base)
        )
    )
}
