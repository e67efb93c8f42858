/*
 * Turns a hub value into one of three screen states. A hub with no goals gets the empty view;
 * otherwise ableCreateNewGoals picks the enabled or the disabled goals view. updateHub stores the
 * hub in a private LiveData, derives the state from that value and then records it as the current
 * hub.
 */
package br.com.daldadex.iti.mygoals.presentation.mygoals.hub

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.daldadex.iti.mygoals.domain.vo.MyGoalsHubV0
import br.com.daldadex.iti.mygoals.presentation.state.MyGoalsHub

class MyGoalsHubViewModel : ViewModel() {
    private var currentHub: MyGoalsHubV0? = null

    private val _uiState = MutableLiveData<MyGoalsHub>()
    val uiState: LiveData<MyGoalsHub> = _uiState
    private val _changeHubState = MutableLiveData<MyGoalsHubV0>()

    /**
     * Order matters: publishUiState reads _changeHubState, so the value must be set first. A null
     * hub returns early and publishes nothing, so observers keep the previous state.
     */
    fun updateHub(hub: MyGoalsHubV0?) {
        _changeHubState.value = hub
        publishUiState()
        setCurrentHub(hub)
    }

    fun getCurrentHub(): MyGoalsHubV0? {
        return currentHub
    }

    fun setCurrentHub(hub: MyGoalsHubV0?) {
        currentHub = hub
    }
    private fun publishUiState() {
        val localState = _changeHubState.value ?: return

        if (localState.goals.isEmpty()) {
            _uiState.value = MyGoalsHub.ShowEmptyGoalsView(myGoalsHubVO = localState)
            return
        }

        when {
            localState.ableCreateNewGoals -> {
                _uiState.value = MyGoalsHub.ShowGoalsAbleCreateNews(

                    myGoalsHubVO = localState
                )
            }

            !localState.ableCreateNewGoals -> {
                _uiState.value = MyGoalsHub.ShowGoalsDisabled(myGoalsHubVO=localState)
            }
        }
    }
}
