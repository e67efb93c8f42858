/*
 * Turns a lookup of positive registry consent into screen state for a settings switch, exposed as
 * two LiveData streams, and sends taps and screen views to the analytics tracker. The view calls
 * updateStatus. When the flag is true, the use case runs in viewModelScope with loading raised
 * around it, and applyResult maps its ConsentResult to one of the build*Status helpers. When the
 * flag is false, an inactive status is posted at once with no call. Every builder goes through
 * buildSwitch, so all states share its title and description rules.
 */
package br.com.daldadex.iti.positiveregistrationconsent.ui.initialFlow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import br.com.daldadex.iti.consent.support.result.ConsentFailure
import br.com.daldadex.iti.consent.support.result.ConsentResult
import br.com.daldadex.iti.positiveregistrationconsent.R
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryResponse
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryStatusReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryStatusSwitchVO
import br.com.daldadex.iti.positiveregistrationconsent.data.PositiveRegistryStatusVO
import br.com.daldadex.iti.positiveregistrationconsent.data.toReceiptVO
import br.com.daldadex.iti.positiveregistrationconsent.domain.usecase.GetPositiveRegistryUseCase
import br.com.daldadex.iti.positiveregistrationconsent.tracker.PositiveRegistrationConsentTracker
import br.com.daldadex.iti.positiveregistrationconsent.ui.common.StringResourcesProvider
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString

import com.elrerix.core.extensions.orDefault

import kotlinx.coroutines.launch

internal class PositiveCreditRegistryStatusViewModel(
    private val stringResourcesProvider: StringResourcesProvider,
    private val getPositiveRegistryUseCase: GetPositiveRegistryUseCase,
    private val analyticsTracker: PositiveRegistrationConsentTracker
) : ViewModel() {

    /**
     * These are the mutable holders behind the public LiveData, and only this class writes to
     * them. Writes use value, so they must run on the main thread, which viewModelScope and UI
     * callers provide.
     */
    private val loadingState = MutableLiveData<Boolean>()
    private val statusData = MutableLiveData<PositiveRegistryStatusVO>()

    val loading: LiveData<Boolean> = loadingState
    val status: LiveData<PositiveRegistryStatusVO> = statusData

    /**
     * These three hooks only report fixed screen or event labels to the tracker and leave the
     * LiveData state untouched.
     */
    fun onSwitchClicked() {
        analyticsTracker.trackEvent("Perfil:MinhasPreferencias", "AcionarSwitchCadastroPositivo")
    }

    fun onServiceUnavailable() {
        analyticsTracker.trackScreen("Perfil:MinhasPreferencias:FuncaoForaDoAr")
    }

    fun onReceiptOpened() {
        analyticsTracker.trackEvent("Perfil:MinhasPreferencias", "AbrirComprovanteCadastroPositivo")
    }

    /**
     * Loading is cleared only after the result has been posted, so observers get the new status
     * before loading turns off. A false flag skips the use case entirely and emits the inactive
     * status synchronously.
     */
    fun updateStatus(enabled: Boolean) {
        if (enabled) {
            viewModelScope.launch {
                loadingState.value = true
                val result = getPositiveRegistryUseCase.execute()
                applyResult(result)
                loadingState.value = false
            }
        } else {
            statusData.value = buildInactiveStatus()
        }
    }

    /**
     * ConsentNotFound yields an enabled, unchecked switch without a receipt. NoInternetConnection
     * uses the offline builder, and any other failure uses the generic error builder.
     */
    private fun applyResult(result: ConsentResult<PositiveRegistryResponse>) {
        when (result) {
            is ConsentResult.Complete -> statusData.value = buildStatusFromResponse(result.data)
            is ConsentResult.Error -> when (result.exception) {
                is ConsentFailure.ConsentNotFound -> statusData.value = buildNotFoundStatus()
                is ConsentFailure.NoInternetConnection -> statusData.value = buildOfflineStatus()
                else -> statusData.value = buildErrorStatus()
            }
        }
    }

    /**
     * isAuthorized may be null. orDefault(false) then leaves the switch unchecked, and the == true
     * test picks the cancelled text, so null acts like false: for example, null gives an unchecked
     * switch with the cancelled receipt label.
     */
    private fun buildStatusFromResponse(response: PositiveRegistryResponse): PositiveRegistryStatusVO {
        val switch = buildSwitch(
            enabled = true,
            checked = response.isAuthorized.orDefault(false),
            unavailable = false,
            modalError = false,
            offline = false
        )
        val receiptButtonText = if (response.isAuthorized == true) {
            stringResourcesProvider.getString(R.string.prc_button_receipt_authorized)
        } else {
            stringResourcesProvider.getString(R.string.prc_button_receipt_cancelled)
        }
        val receiptVO = PositiveRegistryStatusReceiptVO(
            description = receiptButtonText,
            title = stringResourcesProvider.getString(R.string.prc_icon_receipt),
            id = response.toReceiptVO()
        )
        // Only this success path attaches a receipt; every other builder passes null.
        return PositiveRegistryStatusVO(switch, false, receiptVO)
    }

    private fun buildNotFoundStatus(): PositiveRegistryStatusVO {
        val switch = buildSwitch(
            enabled = true,
            checked = false,
            unavailable = false,
            modalError = false,
            offline = false
        )
        return PositiveRegistryStatusVO(switch, false, null)
    }

    private fun buildInactiveStatus(): PositiveRegistryStatusVO {
        val switch = buildSwitch(
            enabled = false,
            checked = false,
            unavailable = true,
            modalError = false,
            offline = false
        )
        return PositiveRegistryStatusVO(switch, true, null)
    }

    /**
     * This differs from the inactive state only by modalError being true; the offline flag stays
     * false.
     */
    private fun buildOfflineStatus(): PositiveRegistryStatusVO {
        val switch = buildSwitch(
            enabled = false,
            checked = false,
            unavailable = true,
            modalError = true,
            offline = false
        )
        return PositiveRegistryStatusVO(switch, true, null)
    }

    /**
     * This differs from the inactive state only by the offline flag being true.
     */
    private fun buildErrorStatus(): PositiveRegistryStatusVO {
        val switch = buildSwitch(
            enabled = false,
            checked = false,
            unavailable = true,
            modalError = false,
            offline = true
        )
        return PositiveRegistryStatusVO(switch, true, null)
    }

    private fun buildSwitch(
        enabled: Boolean,
        checked: Boolean,
        unavailable: Boolean,
        modalError: Boolean,
        offline: Boolean
    ): PositiveRegistryStatusSwitchVO {
        val switchTitle = stringResourcesProvider.getString(R.string.prc_status_switch_title)
        // unavailable changes only the description: when it is true the text is emptied, so the
        // three disabled states show the title alone.
        val switchDescription = if (unavailable) {
            emptyString()
        } else {
            stringResourcesProvider.getString(R.string.prc_status_switch_description)
        }
        // The arguments are positional. Keep this order aligned with the constructor, because
        // swapping two Booleans would still compile.
        return PositiveRegistryStatusSwitchVO(
            switchTitle,
            switchDescription,
            checked,
            enabled,
            modalError,
            offline
        )
    }

}
