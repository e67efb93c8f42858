package br.com.daldadex.it.model.domain.notification

import br.com.daldadex.it.model.repositories.local.DeviceInfo
import javax.inject.Inject

/** Builds the push token registration with the device's model and system version. */
class RegisterTokenRequestFactory @Inject constructor(private val deviceInfo: DeviceInfo) {

    fun create(pushToken: String, deviceId: String, token: String, signature: String) = RegisterTokenRequest(
        pushToken = pushToken,
        deviceId = deviceId,
        token = token,
        signature = signature,
        deviceModel = deviceInfo.model,
        osVersion = deviceInfo.osVersion
    )
}
