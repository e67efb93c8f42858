/*
 * Combines the push service with the local store: it hashes the device id, reads the installation,
 * registers this device's token and records it locally, and sends opt and toggle requests.
 */
package br.com.daldadex.iti.push.data.repository

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import br.com.daldadex.iti.push.data.service.PushService
import br.com.daldadex.iti.push.data.source.LocalPushDataSource
import br.com.daldadex.iti.push.domain.entity.Device
import br.com.daldadex.iti.push.domain.entity.PushTokenVerificationResponse
import br.com.daldadex.iti.push.domain.entity.PushTrackingOpt
import br.com.daldadex.iti.push.domain.entity.RegisterPushTokenRequest
import br.com.daldadex.iti.push.domain.entity.RegisterPushTokenResponse
import br.com.daldadex.iti.push.domain.entity.RegisterToggleResponse
import br.com.daldadex.iti.push.domain.entity.RequestToggle
import retrofit2.Response
import java.security.MessageDigest

class PushRepository(
    private val context: Context,
    private val service: PushService,
    private val localDataSource: LocalPushDataSource
) {

    /** SHA-256 of the device's Android id, in hex. */
    @SuppressLint("HardwareIds")
    fun getDeviceHashId(): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
        // SHA-256 gives 32 bytes, and %02x writes each byte as two lowercase hex digits (byte -1
        // becomes ff), so the result is always 64 characters.
        return MessageDigest.getInstance(HASH_ALGORITHM).digest(androidId.toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

    fun isNotificationEnable(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    suspend fun setRegistrationValue() {
        localDataSource.isRegistered = true
    }

    suspend fun getPushInstallation(): Response<PushTokenVerificationResponse> = service.getPushInstallation()

    /** Registers the token for this device unless it is the one registered already; null when nothing was sent. */
    suspend fun considerRegisterPushToken(token: String): RegisterPushTokenResponse? {
        // Skips the request only when this token is the stored one and the device is marked
        // registered; a new token or an unregistered device still sends.
        if (token == localDataSource.pushToken && localDataSource.isRegistered) return null
        val device = Device(getDeviceHashId(), token, PLATFORM_CODE)
        // The token is stored only after the call returns, so a throw leaves the old token.
        // isRegistered is not set here; callers set it through setRegistrationValue.
        return service.registerPushToken(RegisterPushTokenRequest(devices = listOf(device))).also {
            localDataSource.pushToken = token
        }
    }

    suspend fun changeOptInOut(optApp: Boolean, optSystem: Boolean): Response<Unit> =
        service.changeOptInOut(PushTrackingOpt("", getDeviceHashId(), optApp, optSystem, PLATFORM_CODE))

    suspend fun toggleOpt(name: String): RegisterToggleResponse = service.toggleOpt(RequestToggle(name))

    private companion object {
        const val HASH_ALGORITHM = "SHA-256"
        // Sent as the platform both when registering tokens and when changing opts.
        const val PLATFORM_CODE = "ANDROID"
    }
}
