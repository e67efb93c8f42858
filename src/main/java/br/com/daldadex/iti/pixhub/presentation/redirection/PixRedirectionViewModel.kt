/*
 * Decides where a user goes in the Pix hub. Key-list checks branch on the session's PF or PJ user
 * type, while the toggle and allow-list checks run in viewModelScope and publish their outcome on
 * state. Callers start a check and then collect state, and whichever launched check finishes last
 * sets the value.
 */
package br.com.daldadex.iti.pixhub.presentation.redirection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.pix.core.domain.entity.PixKeyListVO
import br.com.daldadex.iti.pixhub.data.session.SessionManager
import br.com.daldadex.iti.pixhub.domain.usecase.CheckIsFirstTimeShowingPixHubUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.HubPixAllowListUseCase
import br.com.daldadex.iti.pixhub.domain.usecase.SetPixHubShowedUseCase
import br.com.daldadex.iti.pixhub.presentation.toggle.PixToggleVerification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PixRedirectionViewModel(
    private val checkIsFirstTimeShowingPixHubUseCase: CheckIsFirstTimeShowingPixHubUseCase,
    private val setPixHubShowedUseCase: SetPixHubShowedUseCase,
    private val maxPfListSize: Int,
    private val maxPjListSize: Int,
    private val sessionManager: SessionManager,
    private val pixToggleVerification: PixToggleVerification,
    private val allowListUseCase: HubPixAllowListUseCase,
) : ViewModel() {
    /**
     * Starts idle, and only verifyTogglePix and validateUserAllowList write to it.
     */
    private val mutableState: MutableStateFlow<PixRedirectionState> =
        MutableStateFlow(PixRedirectionState.PixRedirectionIdle)
    val state = mutableState.asStateFlow()

    fun markPixHubAsShowed() {
        viewModelScope.launch {
            setPixHubShowedUseCase.execute()
        }
    }

    /**
     * True only when the use case reports a first showing and forceOpen is false; the use case
     * runs either way.
     */
    suspend fun checkIsFirstTimeShowingPixHub(forceOpen: Boolean): Boolean =
        checkIsFirstTimeShowingPixHubUseCase.execute() && !forceOpen

    fun isPfUser(): Boolean {
        // Any other user type is handled as PJ by the limit and emptiness checks.
        return sessionManager.getUserType() == "PF"
    }

    // True while the key count is below the limit for the user's type
    fun isWithinListLimit(pixKeyListBO: PixKeyListVO): Boolean {
        val count = pixKeyListBO.countKeys()
        val isPf = isPfUser()
        // For a PF user with maxPfListSize 5, 4 keys gives true and 5 keys gives false.
        return !(isPf && count >= maxPfListSize || !isPf && count >= maxPjListSize)
    }

    fun isKeyListEmpty(pixKeyListBO: PixKeyListVO): Boolean {
        return if (isPfUser()) {
            // A null list counts as empty, the same as a list with no keys.
            pixKeyListBO.keysCPF.isNullOrEmpty()
        } else {
            pixKeyListBO.keysCNPJ.isNullOrEmpty()
        }
    }

    fun verifyTogglePix() {
        viewModelScope.launch {
            // Replaces any allow-list state that was already published.
            mutableState.value = PixRedirectionState.PixRedirectionToggleState(
                pixToggleVerification.verify()
            )
        }
    }

    fun validateUserAllowList(pixKeyList: PixKeyListVO? = null) {
        viewModelScope.launch {
            try {
                val response = allowListUseCase.execute()
                // pixKeyList is passed through unchanged to either state.
                mutableState.value = if (response.isAllowed) {
                    PixRedirectionState.PixRedirectionWithAllowListState(pixKeyList)
                } else {
                    PixRedirectionState.PixRedirectionNoAllowListState(pixKeyList)
                }
            } catch (exception: Exception) {
                // A failed allow-list call is treated the same as a denied one.
                mutableState.value = PixRedirectionState.PixRedirectionNoAllowListState(pixKeyList)
            }
        }
    }
}
