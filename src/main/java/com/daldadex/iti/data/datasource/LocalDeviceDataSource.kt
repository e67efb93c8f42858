package com.daldadex.iti.data.datasource

import android.content.Context
import android.os.Build
import android.provider.Settings
import javax.inject.Inject

/** What the app reads about this device, from its context. */
class LocalDeviceDataSource @Inject constructor(private val context: Context) {

    /** The device's id (Android's id of this app on the device; empty when it has none). */
    fun deviceId(): String = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    /** The device's model name. */
    fun deviceName(): String = Build.MODEL.orEmpty()

    /** The device's platform. */
    fun deviceType(): String = "android"
}
