/*
 * Adds the platform and platform-detail parameters to an `AnalyticsContextData`. The platform
 * detail maps a build type to an environment label through `resolveEnvironment`, which compares
 * against literals and strings rebuilt by `decode`. `decode` runs a rolling four-slot key over
 * encoded chars and XORs in the class keys, holding `CipherState.lock` for its shared counter and
 * key slot.
 */
package br.com.daldadex.iti.sdk.analytics.domain.model.itau

import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import br.com.daldadex.iti.sdk.analytics.domain.model.AnalyticsContextData
import crypto.CipherState

class GlobalContextData : AnalyticsContextData() {

    fun setPlatform(platform: String) {
        addParam("it.iti.platform", platform)
    }

    fun setPlatformDetail(buildType: String) {
        // The template wraps a value that is already a String, so the parameter is the label
        // itself, or empty for unknown build types.
        addParam("it.iti.platformdetail", "${resolveEnvironment(buildType)}")
    }

    /**
     * Branches are tested top to bottom and the first match wins. The seeds and offsets for
     * `decode` are computed from Android `ViewConfiguration`, `TypedValue` and `View` calls on
     * every evaluation.
     */
    fun resolveEnvironment(buildType: String) = when (buildType) {
        decode(TypedValue.complexToFloat(0).compareTo(0.0f).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 144716835).intern() -> "prod"
        "homolog" -> "homolog"
        decode((50439 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), ViewConfiguration.getKeyRepeatDelay() shr 16).intern() -> "prod"
        "piloto" -> "prod"
        decode((58811 - View.resolveSizeAndState(0, 0, 0)).toChar(), charArrayOf(), charArrayOf(), charArrayOf(), -636505772 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).intern() -> "dev"
        else -> ""
    }

    companion object {
        private val keyChar: Char = '\u0000'
        private val keySalt: Int = 0
        private val keyMask: Long = 3765108603752832075L

        // Runs a rolling key over the encoded chars and XORs each one with the class keys
        private fun decode(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            synchronized(CipherState.lock) {
                // Cloning leaves the caller's arrays untouched; `key` and `state` each need at
                // least four entries.
                val keyCopy = key.clone()
                val stateCopy = state.clone()
                keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
                stateCopy[2] = stateCopy[2] + offset
                val length = data.size
                val result = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // For index i, the next slot is (i+2)%4 and the previous slot is (i+3)%4; for
                    // i=0 these are slots 2 and 3.
                    val next = (CipherState.index + 2) % 4
                    val previous = (CipherState.index + 3) % 4
                    // The remainder becomes the new key char, and the quotient is stored back into
                    // the state slot as a carry.
                    CipherState.nextKey = ((keyCopy[CipherState.index % 4].code * 32718 + stateCopy[next].code) % 65535).toChar()
                    stateCopy[previous] = ((keyCopy[previous].code * 32718 + stateCopy[next].code) / 65535).toChar()
                    keyCopy[previous] = CipherState.nextKey
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // The freshly written key char is the one XORed in. `toInt().toChar()` keeps
                    // only the low 16 bits, so only the low 16 bits of `keyMask` affect the
                    // output.
                    result[position] = ((keyCopy[previous].code xor encoded.code).toLong() xor keyMask xor keySalt.toLong() xor keyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                return String(result)
            }
        }
    }

}
