package br.com.daldadex.it.sdkinitializer.features.attendance

import br.com.daldadex.iti.feature.providers.AttendanceDeviceProvider
import com.daldadex.iti.data.datasource.LocalDeviceDataSource

/** The device the chat is opened on, as the app reads it. */
class AttendanceDeviceProviderImpl(private val deviceInfo: LocalDeviceDataSource) : AttendanceDeviceProvider {
    override fun deviceId(): String = deviceInfo.deviceId()

    override fun deviceName(): String = deviceInfo.deviceName()

    override fun deviceType(): String = deviceInfo.deviceType()
}
