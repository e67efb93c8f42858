/*
 * Keeps process-wide API state: the environment set by setEnvironment, the CHARON_ID string filled
 * by initApi, and a JSON object kept by saveResponse. Both initApi and saveResponse build their
 * string through decryptString. Call setEnvironment first, because initApi reads the environment
 * only once; without it, RELEASE is used.
 */
package br.com.daldadex.sdk.auth_bio.data

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration

import br.com.daldadex.sdk.auth_bio.builder.EnvironmentEnum

import com.google.gson.JsonObject

object ApiProvider {

    private val encryptedChars: CharArray = charArrayOf()
    private val decryptKey: Long = 7683983404731616245L

    var CHARON_ID: String = ""

    private var environmentEnum: EnvironmentEnum = EnvironmentEnum.RELEASE
    private var patch: JsonObject = JsonObject()

    /**
     * Replaces the stored object with the member of the response named by a string built through
     * decryptString.
     */
    fun saveResponse(response: JsonObject) {
        val scrollFriction: Float = ViewConfiguration.getScrollFriction()
        val uptimeMillis: Long = SystemClock.uptimeMillis()
        val intern: String = decryptString(
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 5,
            25 - uptimeMillis.compareTo(0L),
            (ViewConfiguration.getTapTimeout() shr 16).toChar()
        ).intern()
        patch = response.getAsJsonObject(intern)
    }

    fun setEnvironment(env: EnvironmentEnum) {
        environmentEnum = env
    }

    fun initApi() {
        // RELEASE, HOMOLOG and DEV share one result, while VIRTUALIZADO reads a different slice of
        // the table. Any new enum value must be added to this when expression before the code
        // compiles.
        CHARON_ID = when (environmentEnum) {
            EnvironmentEnum.RELEASE, EnvironmentEnum.HOMOLOG, EnvironmentEnum.DEV -> {
                val minVolume: Float = AudioTrack.getMinVolume()
                decryptString(
                    8 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    KeyEvent.keyCodeFromString(""),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar()
                ).intern()
            }
            EnvironmentEnum.VIRTUALIZADO -> decryptString(
                TextUtils.getTrimmedLength("") + 8,
                8 - Color.argb(0, 0, 0, 0),
                Gravity.getAbsoluteGravity(0, 0).toChar()
            ).intern()
        }
    }

    // Decodes an obfuscated string of the given length from the character table
    private fun decryptString(length: Int, offset: Int, key: Char): String {
        val chars = CharArray(length)
        var index = 0
        while (index < length) {
            // Output char i is table[i + offset] XOR (i * decryptKey) XOR key, cut to 16 bits. At
            // i = 0 the middle term is zero, so char 0 is simply table[offset] XOR key.
            chars[index] = (encryptedChars[index + offset].code.toLong() xor
                    (index * decryptKey) xor key.code.toLong()).toInt().toChar()
            index++
        }
        return String(chars)
    }
}
