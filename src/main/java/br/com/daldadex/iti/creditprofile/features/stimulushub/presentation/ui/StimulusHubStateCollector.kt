/*
 * Receives each StimulusHubViewState from the view model's flow and sends it to the matching
 * StimulusHubActivity method. A loading state passes its flag, the two error states trigger their
 * error screens, and a success state passes its data for rendering.
 */
package br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.ui

import br.com.daldadex.iti.creditprofile.features.stimulushub.presentation.viewmodel.StimulusHubViewModel

import kotlinx.coroutines.flow.FlowCollector

class StimulusHubStateCollector(
    private val activity: StimulusHubActivity
) : FlowCollector<StimulusHubViewModel.StimulusHubViewState> {
    override suspend fun emit(value: StimulusHubViewModel.StimulusHubViewState) {
        value.also {
            // Flow collection calls emit once per value, in order, so each state is fully handled
            // before the next one arrives.
            when(it) {
                is StimulusHubViewModel.StimulusHubViewState.Loading ->
                    activity.updateLoading(it.isLoading)
                is StimulusHubViewModel.StimulusHubViewState.Error -> activity.showError()
                is StimulusHubViewModel.StimulusHubViewState.NetworkError -> activity.showNetworkError()
                is StimulusHubViewModel.StimulusHubViewState.Success -> activity.renderData(it.data)
            }
        }
    }
}
