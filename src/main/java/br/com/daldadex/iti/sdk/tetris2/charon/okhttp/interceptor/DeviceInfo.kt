package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

interface DeviceInfo  {
    fun getDeviceModel(): String
    fun getOsVersion(): String
    fun getDeviceId(): String
}
