/*
 * Supplies the device model, OS version and device ID as strings.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

interface DeviceInfo  {
    val deviceModel: String
    val osVersion: String
    val deviceId: String
}
