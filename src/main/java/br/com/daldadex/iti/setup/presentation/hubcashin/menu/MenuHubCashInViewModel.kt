/*
 * Loads hub cash-in data and the user's Pix keys in two separate coroutines, each writing a
 * Resource into its own MutableStateFlow. Each fetch sets loading when collection starts, then
 * success per emitted value, or error if the upstream flow throws. The two states are merged into
 * a Triple whose flag reports whether both loads have ended. Both fetch methods must be called for
 * that flag to become true.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.menu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.setup.data.errors.resolveFailure
import br.com.daldadex.iti.setup.data.errors.toSetupFailure
import br.com.daldadex.iti.setup.data.hubcashin.pix.enums.StatusEnum
import br.com.daldadex.iti.setup.domain.common.model.Resource
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.HubCashInModel
import br.com.daldadex.iti.setup.domain.hubcashin.custom.usecase.FetchHubCashInUseCase
import br.com.daldadex.iti.setup.domain.hubcashin.pix.model.UserPixKey
import br.com.daldadex.iti.setup.domain.hubcashin.pix.usecase.FetchUserPixKeysUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class MenuHubCashInViewModel(
    val fetchHubCashInUseCase: FetchHubCashInUseCase,
    val fetchUserPixKeysUseCase: FetchUserPixKeysUseCase
) : ViewModel() {

    private val hubCashInMutableState = MutableStateFlow<Resource<HubCashInModel?>>(Resource.idle())
    /**
     * Read-only view of the hub cash-in state; the Pix key state is only visible through the
     * combined flow.
     */
    val hubCashInStateFlow: StateFlow<Resource<HubCashInModel?>> = hubCashInMutableState

    private val userPixKeyState = MutableStateFlow<Resource<UserPixKey?>>(Resource.idle())

    /**
     * combine pairs the latest value of one state with the latest of the other, so a Triple appears
     * whenever either changes. Both start idle, so the first Triple is (false, null, null).
     */
    val fetchHubCashInAndFetchUserPixState = hubCashInMutableState
        .combine(userPixKeyState) { hubCashIn, userPixKeyState ->
            val isFinished =
                (hubCashIn.status == StatusEnum.SUCCESS || hubCashIn.status == StatusEnum.ERROR) &&
                        (userPixKeyState.status == StatusEnum.SUCCESS || userPixKeyState.status == StatusEnum.ERROR)
            // For example, hub SUCCESS with Pix LOADING gives false; SUCCESS with ERROR gives
            // true, with whatever data each Resource holds.
            Triple(isFinished, hubCashIn.data, userPixKeyState.data)
        }

    fun fetchHubCashIn() {
        viewModelScope.launch {
            fetchHubCashInUseCase.fetchHubCashIn()
                .onStart {
                    // Runs before the use case emits, so a repeated call moves the state back to
                    // loading.
                    hubCashInMutableState.value = Resource.loading()
                }
                .catch { cause ->
                    hubCashInMutableState.value = Resource.error(cause.toSetupFailure())
                }
                .collect { hubCashIn ->
                    hubCashInMutableState.value = Resource.success(hubCashIn)
                }
        }
    }

    fun fetchUserPixKeys() {
        viewModelScope.launch {
            // Both arguments are fixed constants on every call.
            fetchUserPixKeysUseCase.fetchUserPixKeys(0L, 5000L)
                .onStart {
                    userPixKeyState.value = Resource.loading()
                }
                .catch { cause ->
                    userPixKeyState.value = Resource.error(cause.resolveFailure())
                }
                .collect { userPixKey ->
                    userPixKeyState.value = Resource.success(userPixKey)
                }
        }
    }
}
