/*
 * Holds one truth-or-myth question (image, title, subtitle, answers and button) as an immutable
 * value, with a private helper that turns scrambled char arrays into a String under a lock on
 * shared CipherState fields.
 */
package br.com.daldadex.iti.migration.domain.vo

import android.media.AudioTrack
import android.text.TextUtils
import cipher.CipherState

data class TruthOrMythQuestionVO(
    private val image: String = "",
    val title: String = "",
    val subTitle: String = "",
    val answers: List<TruthOrMythAnswerVO> = listOf(),
    val button: TruthOrMythButtonVO = TruthOrMythButtonVO()
) {
    private companion object {
        private var xorCharKey: Char = '\u88c8'
        /**
         * Left at zero, so this key and xorLongKey drop out of the final XOR and only xorCharKey
         * changes the output.
         */
        private var xorIntKey: Int = 0
        private var xorLongKey: Long = 0

    }
/**
 * Works on clones of hk, hs and ecData, so the caller's arrays are never changed; the lock stops
 * two callers from sharing CipherState.index and CipherState.value at the same time.
 */
private fun decryptString(key: Char, hk: CharArray, hs: CharArray, ecData: CharArray, offset: Int): String {
        synchronized(CipherState.lock) {
            val hk = hk.clone()
            val hs = hs.clone()
            val ecData = ecData.clone()

            // Seeds the first key slot with the key argument, and hs[2] with the offset, before
            // any output char is made.
            hk[0] = (hk[0].code xor key.code).toChar()
            hs[2] = hs[2] + offset

            val tCDataArray = CharArray(ecData.size)

            CipherState.index = 0
            while (CipherState.index < ecData.size) {

                CipherState.value = ((hs[(CipherState.index + 2) % 4].code + (32718 * hk[CipherState.index % 4].code)) %
                        65535).toChar()

                // Each step rewrites one hs slot and one hk slot from the rotating pair of slots,
                // so every output char depends on all the steps before it.
                hs[(CipherState.index + 3) % 4] = ((hs[(CipherState.index + 2) % 4].code + (32718 * hk[(CipherState.index + 3) % 4].code)) /
                        65535).toChar()

                hk[(CipherState.index + 3) % 4] = CipherState.value
                // The result is cut to its low 16 bits by toInt().toChar(); the Long widening only
                // lets the three key fields join in.
                tCDataArray[CipherState.index] = (ecData[CipherState.index].code.toLong() xor hk[(CipherState.index + 3) % 4].code.toLong() xor xorLongKey xor xorIntKey.toLong() xor xorCharKey.code.toLong()).toInt().toChar()

                CipherState.index++
            }

            return String(tCDataArray)
        }
    }
}
