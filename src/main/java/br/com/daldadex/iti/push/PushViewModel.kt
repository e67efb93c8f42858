/*
 * Checks whether the client's push installation lists devices but not this one and posts the
 * answer to pushDevice. It also builds the dialog whose acceptance registers this device's stored
 * token and then marks the device registered.
 */
package br.com.daldadex.iti.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import br.com.daldadex.iti.push.data.source.LocalPushDataSource
import br.com.daldadex.iti.push.domain.usecase.ConsiderRegisterPushTokenUseCase
import br.com.daldadex.iti.push.domain.usecase.GetDeviceHashIdUseCase
import br.com.daldadex.iti.push.domain.usecase.GetPushInstallationUseCase
import br.com.daldadex.iti.push.domain.usecase.SetRegistrationValueUseCase
import br.com.daldadex.iti.push.ui.SwitchNotificationDeviceDialog
import kotlinx.coroutines.launch

/**
 * Whether the client's pushes go to another device (pushDevice), and the dialog that moves them
 * to this one.
 */
class PushViewModel(
    private val getPushInstallationUseCase: GetPushInstallationUseCase,
    private val getDeviceHashIdUseCase: GetDeviceHashIdUseCase,
    private val considerRegisterPushTokenUseCase: ConsiderRegisterPushTokenUseCase,
    private val setRegistrationValueUseCase: SetRegistrationValueUseCase,
    private val localDataSource: LocalPushDataSource
) : ViewModel() {

    private val _pushDevice = MutableLiveData<Boolean>()
    val pushDevice: LiveData<Boolean> = _pushDevice

    fun load() {
        viewModelScope.launch {
            val response = runCatching { getPushInstallationUseCase.getPushInstallation() }.getOrNull()
            // A thrown call, an unsuccessful response or a missing device list returns without
            // posting, so pushDevice keeps its previous value.
            val devices = response?.takeIf { it.isSuccessful }?.body()?.data?.devices ?: return@launch
            val deviceHash = getDeviceHashIdUseCase.getDeviceHashId()
            // True only when some device exists and none has this hash: hashes [a, b] with this
            // device c give true, [c] gives false, and an empty list gives false.
            _pushDevice.value = devices.isNotEmpty() && devices.none { it.deviceHash == deviceHash }
        }
    }

    fun createDialog(): SwitchNotificationDeviceDialog =
        SwitchNotificationDeviceDialog.newInstance { accepted ->
            if (accepted) switchToThisDevice()
        }

    /**
     * Registers first, then sets the flag, so a throw from registration stops runCatching before
     * the flag is set. Because the stored token is passed, the repository sends a request only
     * while the device is not yet marked registered.
     */
    private fun switchToThisDevice() {
        viewModelScope.launch {
            runCatching {
                considerRegisterPushTokenUseCase.consider(localDataSource.pushToken)
                setRegistrationValueUseCase.setRegistrationValue()
            }
        }
    }
}
