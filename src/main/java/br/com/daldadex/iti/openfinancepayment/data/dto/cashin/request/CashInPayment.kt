/*
 * Payment part of the cash-in start request: the amount, plus a type that defaults to a string
 * built by the companion's decode routine at construction.
 */
package br.com.daldadex.iti.openfinancepayment.data.dto.cashin.request

import android.text.TextUtils
import android.view.ViewConfiguration
import com.google.gson.annotations.SerializedName
import crypto.CipherState

data class CashInPayment(
    @SerializedName("type")
    private val type: String = decode(
        (TextUtils.getOffsetAfter("", 0) + 13801).toChar(),
        charArrayOf(),
        charArrayOf(),
        charArrayOf(),
        (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1674352373
    ).intern(),
    @SerializedName("amount")
    private val amount: Double
) {

    companion object {
        private val cipherKeyChar: Char = '\u269a'
        private val cipherKeyInt: Int = 0
        private val cipherKeyLong: Long = 0L

        // Decodes an obfuscated string constant.
        private fun decode(key: Char, seed: CharArray, state: CharArray, data: CharArray, offset: Int): String {
            // Held under CipherState.lock because the loop index and current key value live in
            // that shared object, so concurrent calls would corrupt each other.
            return synchronized(CipherState.lock) {
                // Clones keep the caller's arrays unchanged while keys and states are rewritten
                // below.
                val keys = seed.clone()
                val states = state.clone()
                keys[0] = (key.code xor keys[0].code).toChar()
                states[2] = states[2] + offset
                val length = data.size
                val output = CharArray(length)
                CipherState.index = 0
                while (CipherState.index < length) {
                    // Slots rotate with the index: at index 0 next is 2 and target is 3, at index
                    // 1 they are 3 and 0.
                    val next = (CipherState.index + 2) % 4
                    val target = (CipherState.index + 3) % 4
                    CipherState.value = ((keys[CipherState.index % 4].code * 32718 + states[next].code) % 65535).toChar()
                    states[target] = ((keys[target].code * 32718 + states[next].code) / 65535).toChar()
                    keys[target] = CipherState.value
                    val position = CipherState.index
                    val encoded = data[CipherState.index]
                    // Each output char is the fresh key char XORed with the input char and the
                    // three companion constants.
                    output[position] = (keys[target].code.toLong() xor encoded.code.toLong() xor cipherKeyLong xor
                            cipherKeyInt.toLong() xor cipherKeyChar.code.toLong()).toInt().toChar()
                    CipherState.index++
                }
                String(output)
            }
        }
    }
}
