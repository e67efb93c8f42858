/*
 * Exposes the settings use case's results as LiveData and forwards the chat request to the
 * external routes supplied by dependency injection.
 */
package br.com.daldadex.iti.mybusiness.presentation.settings

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.mybusiness.data.settings.remote.response.SettingsDataResponse
import br.com.daldadex.iti.mybusiness.domain.settings.SettingsUseCase
import br.com.daldadex.iti.mybusiness.navigation.routes.MyBusinessExternalRoutes
import br.com.daldadex.iti.mybusiness.result.Result
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** The business data of the settings screen, and its way to the attendance chat. */
class SettingsViewModel(
    private val settingsUseCase: SettingsUseCase,
    private val externalRoutes: MyBusinessExternalRoutes
) : ViewModel() {

    private val _businessData = MutableLiveData<Result<SettingsDataResponse>>()
    val businessData: LiveData<Result<SettingsDataResponse>> = _businessData

    fun load() {
        // Each call starts a new collection, and every emitted Result is written to businessData
        // on the main thread.
        viewModelScope.launch { settingsUseCase.execute().collect { _businessData.value = it } }
    }

    /**
     * Needs a Context from the caller; the ViewModel keeps no reference to it.
     */
    fun openAttendanceChat(context: Context) = externalRoutes.openAttendanceChat(context)
}
