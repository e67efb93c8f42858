/*
 * Appends five headers to every request: a platform value decoded at run time, the app version
 * given at construction, and three values read from the supplied DeviceInfo. decode keeps its
 * index and key in shared CipherState3 fields and holds CipherState3.lock while it uses them, so
 * concurrent requests cannot interleave the loop.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import android.view.ViewConfiguration

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3

import cipher.CipherState3

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor de informações do ITI
 */
internal class ItiDeviceInfoInterceptor(
    private val appVersion: String,
    private val deviceInfo: DeviceInfo
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val incoming = chain.request()
        // addHeader appends rather than replaces, so a request that already carries one of these
        // names will send that header twice.
        val outgoing = incoming.newBuilder().apply {
            // getJumpTapTimeout() shifted right by 16 is zero for any timeout below 65536, which
            // leaves the seed at 20369.
            addHeader("x-iti-platform", decode(20369 - ViewConfiguration.getJumpTapTimeout().shr(16), charArrayOf()).intern())
            addHeader("x-iti-version", appVersion)
            addHeader("".plus(""), deviceInfo.deviceId)
            addHeader("x-iti-device-model", deviceInfo.osVersion)
            addHeader("x-iti-device-maker", deviceInfo.deviceModel)
            OkHttp3.Request.Builder.build.Enter(this)
        }.build()

        return chain.proceed(outgoing)
    }

    private companion object {
        private const val KEY = 4745623507523488705L

        // Decodes an encoded string: each char is XOR-ed with its index times the seed and with KEY
        private fun decode(seed: Int, data: CharArray): String {
            return synchronized(CipherState3.lock) {
                // The seed goes into the shared key field, so it must be set inside the lock
                // before the loop reads it.
                CipherState3.key = seed
                val result = CharArray(data.size)
                CipherState3.index = 0
                while (CipherState3.index < data.size) {
                    // Char i is XOR-ed with i times the seed and then with KEY in Long arithmetic.
                    // toInt().toChar() keeps the low 16 bits, so char 0 is changed only by KEY.
                    result[CipherState3.index] =
                        ((data[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor KEY)
                            .toInt().toChar()
                    CipherState3.index++
                }
                String(result)
            }
        }
    }
}
