/*
 * Groups the host app's dependencies that the feature receives when it is installed. The companion
 * also holds four char keys and a private routine that turns pairs of chars back into text with
 * them.
 */
package br.com.daldadex.iti.mygoals.init

import android.app.Application
import android.content.SharedPreferences

import br.com.daldadex.iti.mygoals.MyGoalsSessionProvider
import br.com.daldadex.iti.mygoals.routes.MyGoalsExternalRoutes
import br.com.daldadex.iti.mygoals.tracker.FeatureAnalytics
import br.com.daldadex.iti.sdk.tetrissupport.ServiceApiBuilder

import crypto.StringCipherState

data class FeatureParams(
    val application: Application,
    val apiBuilder: ServiceApiBuilder,
    val externalRoutes: MyGoalsExternalRoutes,
    val analytics: FeatureAnalytics,
    val sessionProvider: MyGoalsSessionProvider,
    val sharedPreferences: SharedPreferences
) {
    /**
     * The keys and the decoder are private to the companion, so only code inside FeatureParams can
     * reach them.
     */
    private companion object {
        private var keyA: Char = '\ucbeb'
        private var keyB: Char = '\u19b9'
        private var keyC: Char = '\u1eb7'
        private var keyD: Char = '\u682c'

        // Decrypts pairs of chars with 16 rounds and keeps the first len chars.
        private fun decryptString(len: Int, cipherText: CharArray) : String {
            // The lock guards StringCipherState.index, a shared cursor that is reset to 0 here, so
            // concurrent calls cannot interleave their positions.
            synchronized(StringCipherState.lock) {
                val plainText = CharArray(cipherText.size)
                StringCipherState.index = 0
                val v = CharArray(2)
                while (StringCipherState.index < cipherText.size) {
                    v[0] = cipherText[StringCipherState.index]
                    v[1] = cipherText[StringCipherState.index + 1]
                    // sum starts at 0xe378 and drops by 0x9e37 after each of the 16 rounds, so
                    // after the first round it is 0x4541; each round undoes v[1] first, then v[0],
                    // using the current sum.
                    var sum = 0xe378
                    for (i in 0 until 16) {
                        // toChar cuts each result to 16 bits, so the arithmetic wraps within a
                        // char.
                        v[1] = (v[1].code - (v[0].code + sum xor
                            (v[0].code shl 4) + keyB.code xor
                            (v[0].code ushr 5) + keyD.code)).toChar()
                        v[0] = (v[0].code - (v[1].code + sum xor
                            (v[1].code shl 4) + keyA.code xor
                            (v[1].code ushr 5) + keyC.code)).toChar()
                        sum -= 0x9e37
                    }
                    plainText[StringCipherState.index] = v[0]
                    plainText[StringCipherState.index + 1] = v[1]
                    StringCipherState.index += 2
                }
                // The whole array is processed in pairs, but only the first len chars are
                // returned, so the result can be shorter than the pair-aligned buffer.
                return String(plainText, 0, len)
            }
        }
    }
}
