/*
 * Builds PixHubSessionParams on each call from SessionUtil: the client type, whether the current
 * session has a non-empty id, and whether a feature flag is enabled. The flag's name comes from
 * decryptString. That function holds XorCipherState's lock while it sets that object's shared key
 * and index and runs its loop.
 */
package br.com.daldadex.it.sdkinitializer.features.pix.pixhub

import android.view.View
import br.com.daldadex.iti.pixhub.data.session.PixHubSessionParams
import br.com.daldadex.iti.pixhub.data.session.PixHubSessionParamsProvider
import com.daldadex.iti.data.session.SessionUtil
import crypto.XorCipherState

class PixHubSessionParamProviderImpl : PixHubSessionParamsProvider {
    override fun getSessionParams(): PixHubSessionParams {
        val sessionType: String = SessionUtil.clientType()
        // A session counts as active only when its id is non-empty.
        val isActive: Boolean = SessionUtil.currentSession().sessionId.isNotEmpty()
        val hasValue: Boolean = SessionUtil.isFeatureEnabled(
            decryptString(62119 - View.MeasureSpec.getMode(0), charArrayOf()).intern()
        )
        return PixHubSessionParams(sessionType, isActive, hasValue)
    }

    private companion object {
        const val CIPHER_KEY = -7380506402817241625L

        // Decodes an obfuscated string constant
        fun decryptString(key: Int, encrypted: CharArray): String {
            // The key and index are static fields of XorCipherState, so the lock keeps concurrent
            // calls from interleaving.
            synchronized(XorCipherState.lock) {
                XorCipherState.key = key
                val chars = CharArray(encrypted.size)
                XorCipherState.index = 0
                while (XorCipherState.index < encrypted.size) {
                    // Each output char is encrypted[i] XOR (i * key), widened to Long, XORed with
                    // CIPHER_KEY, and cut down to the low 16 bits. At index 0 the i * key term is
                    // 0, so only CIPHER_KEY acts on that char.
                    chars[XorCipherState.index] = ((encrypted[XorCipherState.index].code xor XorCipherState.index * XorCipherState.key).toLong() xor CIPHER_KEY).toInt().toChar()
                    XorCipherState.index++
                }
                return String(chars)
            }
        }
    }
}
