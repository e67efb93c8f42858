/*
 * Supplies DeviceInfo from android.os.Build fields, reading them again on every property access.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import android.os.Build

class ItiDeviceInfo : DeviceInfo {
    override val deviceId: String
        get() = Build.VERSION.RELEASE

    override val osVersion: String
        get() = Build.MODEL

    override val deviceModel: String
        get() = Build.MANUFACTURER
}
