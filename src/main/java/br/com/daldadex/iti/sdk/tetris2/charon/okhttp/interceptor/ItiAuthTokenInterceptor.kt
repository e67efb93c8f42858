/*
 * Adds one header to every outgoing request. The header's value comes from the token provider,
 * which is called again on each request. The header's name is produced at run time by the
 * companion's decode routine. intercept copies the incoming request into a builder, sets the
 * header, passes the builder to the OkHttp3.Request.Builder.build.Enter hook, then builds the
 * request and forwards it down the chain. decode keeps its loop index and current value in shared
 * CipherState fields, so it runs under CipherState.lock.
 */
package br.com.daldadex.iti.sdk.tetris2.charon.okhttp.interceptor

import android.view.KeyEvent
import android.view.ViewConfiguration

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3

import cipher.CipherState

import okhttp3.Interceptor
import okhttp3.Response

import kotlin.math.sign

internal class ItiAuthTokenInterceptor(
    private val itiAuthTokenProvider: () -> String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val incoming = chain.request()
        val outgoing = incoming.newBuilder().apply {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // header() replaces any value already set under this name. The seed subtracts
            // sign(timeout), which is -1, 0 or 1, so the seed can shift by one char with the
            // platform's zoom timeout.
            header(
                decode(
                    (62266 - zoomControlsTimeout.sign).toChar(),
                    charArrayOf(), charArrayOf(),
                    charArrayOf(), KeyEvent.normalizeMetaState(0)
                ).intern(),
                itiAuthTokenProvider.invoke()
            )
            OkHttp3.Request.Builder.build.Enter(this)
        }.build()

        return chain.proceed(outgoing)
    }

    private companion object {
        private const val KEY_LONG = 758669105598483363L
        private const val KEY_INT = 0
        private const val KEY_CHAR = '\u0000'

        // Decodes an encoded string using a four-char rolling state shared through CipherState
        private fun decode(seed: Char, state: CharArray, carry: CharArray, data: CharArray, shift: Int): String {
            // Holding the lock for the whole loop stops other threads from moving
            // CipherState.index mid-decode. The input arrays are cloned, so the caller's arrays
            // are never changed.
            return synchronized(CipherState.lock) {
                val stateCopy = state.clone()
                val carryCopy = carry.clone()
                stateCopy[0] = (seed.code xor stateCopy[0].code).toChar()
                carryCopy[2] = carryCopy[2] + shift
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    val nextIndex = (CipherState.index + 2) % 4
                    val targetIndex = (CipherState.index + 3) % 4
                    // Each step mixes one state char with a carry char modulo 65535, stores the
                    // quotient as the next carry and writes the result back into the state, so
                    // each output char depends on all earlier steps.
                    CipherState.current =
                        ((stateCopy[CipherState.index % 4].code * 32718 + carryCopy[nextIndex].code) % 65535).toChar()
                    carryCopy[targetIndex] =
                        ((stateCopy[targetIndex].code * 32718 + carryCopy[nextIndex].code) / 65535).toChar()
                    stateCopy[targetIndex] = CipherState.current
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // The XOR with the constants is done in Long and cut back to one char by
                    // toInt().toChar(), so only the low 16 bits of each operand affect the output.
                    result[position] = ((stateCopy[targetIndex].code xor encoded.code).toLong()
                            xor KEY_LONG
                            xor KEY_INT.toLong()
                            xor KEY_CHAR.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(result)
            }
        }
    }
}
