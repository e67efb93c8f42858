package br.com.daldadex.iti.feature.providers

/** The device the chat session is opened on. */
interface AttendanceDeviceProvider {
    fun deviceId(): String
    fun deviceName(): String
    fun deviceType(): String
}
