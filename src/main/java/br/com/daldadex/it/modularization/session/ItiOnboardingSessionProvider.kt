package br.com.daldadex.it.modularization.session

import android.app.Application
import br.com.daldadex.iti.feature.session.OnboardingSessionProvider
import com.daldadex.iti.data.datasource.LocalDeviceDataSource
import com.google.gson.JsonObject

/**
 * The device the onboarding's registration is sent from (RegisterUserRequest's device_info): this device's id,
 * model and platform and the app's version, as one JSON object (field names are the app's choice: the first
 * commit holds no writer of this string).
 */
class ItiOnboardingSessionProvider(
    private val sessionStore: LocalDeviceDataSource,
    private val application: Application
) : OnboardingSessionProvider {

    override fun deviceInfo(): String = JsonObject().apply {
        addProperty("device_id", sessionStore.deviceId())
        addProperty("device_name", sessionStore.deviceName())
        addProperty("device_type", sessionStore.deviceType())
        addProperty("app_version", application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty())
    }.toString()
}
