/*
 * Drives a server-driven menu screen by loading its header and body as JSON and turning them into
 * Beagle components. loadMenu starts two independent coroutines, each collecting a use case flow.
 * Mapping and deserialization run on the IO dispatcher, and the results are written to read-only
 * StateFlows on the main dispatcher. Each flow starts in a loading state until its first emission
 * arrives, and the single body result fills two flows.
 */
package br.com.daldadex.iti.feature.presentation.serverdriven.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.feature.domain.model.MenuBody
import br.com.daldadex.iti.feature.domain.state.MenuStateBusiness
import br.com.daldadex.iti.feature.domain.usecase.body.GetBodyMenuUseCase
import br.com.daldadex.iti.feature.domain.usecase.header.GetHeaderMenuUseCase
import br.com.daldadex.iti.feature.presentation.model.MenuBodyStateUI
import br.com.daldadex.iti.feature.presentation.serverdriven.state.StateBodyMenu
import br.com.daldadex.iti.feature.presentation.serverdriven.state.StateHeaderMenu
import br.com.zup.beagle.android.data.serializer.BeagleJsonSerializerFactory
import br.com.zup.beagle.android.widget.core.ServerDrivenComponent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class MenuViewModel(
    private val getHeaderMenuUseCase: GetHeaderMenuUseCase,
    private val getBodyMenuUseCase: GetBodyMenuUseCase,
    private val ioDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Its parent is the viewModelScope job, so clearing the ViewModel still cancels both fetches.
     * A failure in one fetch does not cancel the other. The empty handler takes the exception, so
     * the failed side keeps its last state, for example still LoadingHeaderUI.
     */
    private val supervisorContext = SupervisorJob(viewModelScope.coroutineContext[Job]) +
        mainDispatcher + CoroutineExceptionHandler { _, _ -> }

    private val mutableHeaderState = MutableStateFlow<StateHeaderMenu>(StateHeaderMenu.LoadingHeaderUI)
    private val mutableBodyFirstState = MutableStateFlow<StateBodyMenu>(StateBodyMenu.LoadingBodyUI)
    private val mutableBodySecondState = MutableStateFlow<StateBodyMenu>(StateBodyMenu.LoadingBodyUI)
    /**
     * Read-only views of the mutable flows, so only this class can change the state.
     */
    val headerState: StateFlow<StateHeaderMenu> = mutableHeaderState
    val bodyFirstState: StateFlow<StateBodyMenu> = mutableBodyFirstState
    val bodySecondState: StateFlow<StateBodyMenu> = mutableBodySecondState

    fun loadMenu() {
        fetchHeaderMenu()
        fetchBodyMenu()
    }

    private fun fetchHeaderMenu() {
        viewModelScope.launch(supervisorContext) {
            // flowOn moves the use case flow and the deserializing map onto ioDispatcher, while
            // the collect block runs on mainDispatcher.
            getHeaderMenuUseCase.getMenuStates().mapToHeaderState().flowOn(ioDispatcher).collect {
                mutableHeaderState.value = it
            }
        }
    }

    private fun fetchBodyMenu() {
        viewModelScope.launch(supervisorContext) {
            getBodyMenuUseCase.getMenuStates().mapToBodyState().flowOn(ioDispatcher).collect {
                // Both body flows are updated from the same emission, so default and searchable
                // content change together.
                mutableBodyFirstState.value = it.bodyFirstState
                mutableBodySecondState.value = it.bodySecondState
            }
        }
    }

    private fun Flow<MenuStateBusiness<String>>.mapToHeaderState() = map { state ->
        when (state) {
            is MenuStateBusiness.ShowContent -> {
                StateHeaderMenu.ShowContentUI(deserializeComponent(state.content))
            }
        }
    }

    private fun Flow<MenuStateBusiness<MenuBody>>.mapToBodyState() = map { state ->
        when (state) {
            is MenuStateBusiness.ShowContent -> {
                // bodyDefault goes to the first body flow and bodySearchable to the second,
                // matching the order of MenuBodyStateUI's arguments.
                MenuBodyStateUI(
                    StateBodyMenu.ShowContentUI(deserializeComponent(state.content.bodyDefault)),
                    StateBodyMenu.ShowContentUI(deserializeComponent(state.content.bodySearchable))
                )
            }
        }
    }

    /**
     * Called inside the map steps, so parsing happens on ioDispatcher.
     */
    private fun deserializeComponent(content: String): ServerDrivenComponent =
        BeagleJsonSerializerFactory.serializer.deserializeComponent(content)


}
