package br.com.daldadex.sdk.auth_bio.data.remote.model.dto

import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.google.gson.annotations.SerializedName

import o.CipherState3

/**
 * [BioAuthModuleAuthV2Response] is a Data Transfer Object (DTO) for the v2 authentication response.
 *
 * @property authenticationId The `id_autenticacao` value of the response
 * @property newAttempt The `nova_tentativa` flag of the response
 */
data class BioAuthModuleAuthV2Response(
    @SerializedName("id_autenticacao")
    val authenticationId: String?,

    @SerializedName("nova_tentativa")
    val newAttempt: Boolean
) {
    override fun toString(): String {
        return decode(12343 - KeyEvent.getDeadChar(0, 0), charArrayOf()).intern() + authenticationId + decode(38668 - TextUtils.lastIndexOf("", '0'), charArrayOf()).intern() + newAttempt + decode((ViewConfiguration.getTouchSlop() shr 8) + 40177, charArrayOf()).intern()
    }

    private companion object {
        private const val XOR_KEY = -4634349335238600450L

        /** Decodes an obfuscated string literal using the shared [CipherState3] state. */
        private fun decode(key: Int, chars: CharArray): String {
            synchronized(CipherState3.lock) {
                CipherState3.key = key
                val decoded = CharArray(chars.size)
                CipherState3.index = 0
                while (CipherState3.index < chars.size) {
                    decoded[CipherState3.index] = ((chars[CipherState3.index].code xor CipherState3.index * CipherState3.key).toLong() xor XOR_KEY).toInt().toChar()
                    CipherState3.index++
                }
                return String(decoded)
            }
        }
    }
}
