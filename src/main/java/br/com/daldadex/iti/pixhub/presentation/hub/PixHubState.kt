/*
 * The states the hub screen moves through: idle, the flow toggles load, the toggle verification
 * result and the clipboard A/B offer.
 */
package br.com.daldadex.iti.pixhub.presentation.hub

import br.com.daldadex.iti.pixhub.domain.entity.TestABState
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerificationState

sealed class PixHubState {
    object PixHubIdle : PixHubState()

    /**
     * A nested sealed class, so a when can match the whole toggle load or each of its three steps.
     */
    sealed class PixHubFlowTogglesState : PixHubState() {
        object Loading : PixHubFlowTogglesState()
        class Success(val toggles: List<String>) : PixHubFlowTogglesState()
        class Error(val throwable: Throwable) : PixHubFlowTogglesState()
    }

    class PixHubToggleState(val verification: PixToggleVerificationState) : PixHubState()

    class PixHubTestABEnvCodeState(val testAB: TestABState) : PixHubState()
}
