/*
 * Drives the home screen state for one entity type. On creation it shows a stored screen or
 * fetches one, then checks for a newer version and only saves it. Fetch results move the state
 * through Loading and Success. An error, or a call to loadFallbackScreen, publishes fallback
 * content as Failure after clearing the local home.
 */
package br.com.daldadex.iti.home.presentation.homeidl

import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.home.common.Resource
import br.com.daldadex.iti.home.domain.model.EntityType
import br.com.daldadex.iti.home.domain.usecase.homescreen.HomeScreenUseCases
import br.com.daldadex.iti.sdk.itiktxcore.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class HomeIdlViewModel(
  private val entityType: EntityType,
  private val useCases: HomeScreenUseCases,
) : BaseViewModel() {

  private val mutableState = MutableStateFlow<HomeUiState>(HomeUiState.Initial)

  val state: StateFlow<HomeUiState> = mutableState.asStateFlow()

  init {
    loadHomeScreen()
  }

  fun loadFallbackScreen() {
    viewModelScope.launch { fetchFallbackScreen() }
  }

  // Shows the stored screen if there is one, otherwise fetches it; then checks for a newer version.
  private fun loadHomeScreen() {
    viewModelScope.launch {
      // A null stored screen triggers fetchHomeScreen, which only launches its collection, so
      // shouldUpdateHomeScreen starts without waiting for the fetch.
      useCases.getHomeScreenStored().execute(entityType)?.let { homeScreen ->
        mutableState.update { HomeUiState.Success(homeScreen) }
      } ?: this.fetchHomeScreen()
      shouldUpdateHomeScreen()
    }
  }

  private suspend fun CoroutineScope.fetchHomeScreen() {
    useCases.fetchHomeScreen().fetchHomeScreen(entityType).onEach { resource ->
      when (resource) {
        is Resource.Success -> {
          // A Success with null data is skipped, leaving the current state, for example Loading,
          // unchanged.
          val screen = resource.data ?: return@onEach
          useCases.saveHomeScreen().execute(entityType, screen)
          mutableState.update { HomeUiState.Success(screen.content) }
        }

        is Resource.Loading -> {
          mutableState.update { HomeUiState.Loading }
        }

        is Resource.Error -> {
          // If the fallback request also fails, the state stays as it was.
          fetchFallbackScreen()
        }
      }
    }.launchIn(this)
  }

  private suspend fun shouldUpdateHomeScreen() {
    // Without a stored home record there is no id or version to send, so the update check is
    // skipped.
    val lastVersion = useCases.getHomeStored().execute(entityType) ?: return
    val homeServiceId = lastVersion.id
    val homeVersion = lastVersion.version
    useCases.fetchUpdateHomeScreen().fetchUpdateHomeScreen(entityType, homeServiceId, homeVersion).collect {
      result ->
      if (result.isSuccess) {
        val screen = result.getOrThrow()
        useCases.saveHomeScreen().execute(entityType, screen)
      }
    }
  }

  private suspend fun fetchFallbackScreen() {
    val result = useCases.getFallbackHomeScreen().execute(entityType)
    if (!result.isSuccess) return
    val fallbackContent = result.getOrThrow()
    // Local data is removed only after fallback content arrives, so a failed fallback keeps the
    // stored screen.
    useCases.removeLocalHome().execute(entityType)
    mutableState.update { HomeUiState.Failure(fallbackContent) }
  }
}
