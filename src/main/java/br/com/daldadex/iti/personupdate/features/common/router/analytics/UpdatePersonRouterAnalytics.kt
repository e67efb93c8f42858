/*
 * Sends three error events through PersonUpdateAnalytics. Each tracking method builds a label by
 * joining three segments: one produced by decode, the segment "MeusDados", and an error-specific
 * name. It then hands the joined label to sendError. The methods keep no state of their own.
 * decode uses the index and current fields of the shared CipherState object as its loop state, and
 * it holds CipherState.lock while doing so.
 */
package br.com.daldadex.iti.personupdate.features.common.router.analytics

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import br.com.daldadex.iti.personupdate.features.common.analytics.UpdatePersonAnalytics
import br.com.daldadex.iti.personupdate.tracker.PersonUpdateAnalytics

import cipher.CipherState

internal class UpdatePersonRouterAnalytics(
    private val analytics: PersonUpdateAnalytics
) : UpdatePersonAnalytics {

    fun trackSystemError() {
        // The decoded first segment is interned, so each call returns the same String instance as
        // any equal string already in the pool.
        val baseLabel = analytics.joinLabels(
            decode(
                (Color.red(0) + 20244).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                ViewConfiguration.getWindowTouchSlop() shr 8
            ).intern(),
            "MeusDados",
            "ErroSistemaFalhouTentarDeNovo"
        )
        analytics.sendError(baseLabel)
    }

    fun trackNoInternetError() {
        // This follows the same pattern as trackSystemError; only the key and offset expressions
        // and the final label segment differ.
        val baseLabel = analytics.joinLabels(
            decode(
                (20244 - View.combineMeasuredStates(0, 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                TextUtils.indexOf("", "", 0, 0)
            ).intern(),
            "MeusDados",
            "ErroSemInternetTentarDeNovo"
        )
        analytics.sendError(baseLabel)
    }

    fun trackFunctionOutOfRangeError() {
        // This follows the same pattern again, with its own key and offset expressions and a third
        // error-specific segment.
        val baseLabel = analytics.joinLabels(
            decode(
                ((ViewConfiguration.getEdgeSlop() shr 16) + 20244).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                TextUtils.getTrimmedLength("")
            ).intern(),
            "MeusDados",
            "ErroFuncaoForaDoAr"
        )
        analytics.sendError(baseLabel)
    }

    companion object {
        private const val INT_KEY = 0
        private const val CHAR_KEY = '\u0000'
        private const val LONG_KEY = -3768491547404880678L

        // Decodes an obfuscated string literal using the shared cipher state.
        private fun decode(key: Char, seed: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // Holding CipherState.lock keeps another decode call from resetting or advancing the
            // shared index and current fields partway through this loop.
            synchronized(CipherState.lock) {
                // Cloning keeps the in-place writes to left and right below from changing the
                // arrays the caller passed in.
                val left = seed.clone()
                val right = state.clone()
                left[0] = (key.code xor left[0].code).toChar()
                right[2] = right[2] + offset
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    val next = (CipherState.index + 2) % 4
                    val target = (CipherState.index + 3) % 4
                    // For step i, current is (left[i%4]*32718 + right[(i+2)%4]) mod 65535.
                    // Right[(i+3)%4] then takes the quotient of the same form built from
                    // left[(i+3)%4], and left[(i+3)%4] takes current. For i=0, that reads right[2]
                    // and rewrites slot 3.
                    CipherState.current = ((left[CipherState.index % 4].code * 32718 + right[next].code) % 65535).toChar()
                    right[target] = ((left[target].code * 32718 + right[next].code) / 65535).toChar()
                    left[target] = CipherState.current
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // INT_KEY and CHAR_KEY are both zero, so only LONG_KEY changes the XOR. The
                    // result keeps the low 16 bits of left[target] XOR the data char XOR LONG_KEY.
                    result[position] = (left[target].code.toLong() xor encoded.code.toLong() xor LONG_KEY xor
                        INT_KEY.toLong() xor CHAR_KEY.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }
}
