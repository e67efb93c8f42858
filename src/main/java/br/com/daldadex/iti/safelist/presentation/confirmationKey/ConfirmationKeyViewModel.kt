/*
 * Maps a KeyPageBO into the ConfirmationKeyVO the screen draws, by delegating to
 * toConfirmationKeyVO. It holds no state of its own, only a private companion decoder that works
 * on shared DecodeState2 fields under DecodeState2.lock.
 */
package br.com.daldadex.iti.safelist.presentation.confirmationKey

import androidx.lifecycle.ViewModel
import br.com.daldadex.iti.safelist.domain.bo.validation.KeyPageBO
import br.com.daldadex.iti.safelist.presentation.confirmationKey.list.ConfirmationKeyVO
import decoder.DecodeState2

class ConfirmationKeyViewModel : ViewModel() {

    fun buildViewObject(bo: KeyPageBO): ConfirmationKeyVO {
        return bo.toConfirmationKeyVO()
    }

    private companion object {
        private var decodeKey: Long = -9079011210596804268L
        private var encodedChars: CharArray = charArrayOf()

        // XORs each encoded char with its position times the key and with the given mask char.
        private fun decodeString(length: Int, uniqueKey: Int, decodeKeyval: Char): String =
            synchronized(DecodeState2.lock) {
                val result = CharArray(length)
                // The loop counter lives on the shared DecodeState2 object, so it is reset here
                // and changed only inside the lock.
                DecodeState2.index = 0
                for (i in 0 until length) {
                    // Reads start at offset uniqueKey, so encodedChars must hold at least
                    // uniqueKey plus length chars.
                    result[DecodeState2.index] = (encodedChars[DecodeState2.index + uniqueKey].code
                        .toLong() xor (DecodeState2.index * decodeKey) xor decodeKeyval.code.toLong()).toInt().toChar()
                    DecodeState2.index += 1
                }
                String(result)
            }
    }
}
